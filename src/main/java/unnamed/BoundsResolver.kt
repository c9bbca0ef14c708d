package unnamed

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.gi.elmundo.main.R
import com.google.android.gms.common.api.Status
import com.google.protobuf.ByteString
import org.json.JSONObject
import java.util.ArrayList
import java.util.Collections
import java.util.NoSuchElementException
import java.util.Objects

class BoundsResolver : ProtocolVersioned, StatusExceptionMapper, Refreshable, TypeArgumentsFactory, ResultCallback,
    Lifecycle, ChunkIterator, AdapterFactory, NameParamsBuilder, JsonResponseListener, ErrorResponseListener,
    ElementFactory, ItemsProvider {
    /**
     * kind selects behaviour at runtime. toString special-cases 25 and 27, and apply2
     * special-cases 18.
     */
    @JvmField
    val kind: Int

    /**
     * This constructor ignores its arguments and only fixes kind at 9. The same holds for the next
     * two constructors, with kinds 8 and 26.
     */
    constructor(format: AesCmacKeyFormat, index: Int) {
        kind = 9
    }

    constructor(context: ServiceContext, m: androidx.fragment.app.FragmentManager) {
        this.kind = 8
    }

    constructor(enhancement: TypeEnhancement) {
        kind = 26
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    fun resolveType(
        member: CallableMember,
        owner: AnnotatedMember?,
        isCovariant: Boolean,
        context: TypeContext,
        applicability: QualifierApplicabilityType,
        predefined: PredefinedTypeInfo?,
        dropNullability: Boolean,
        typeOf: TypeExtractor
    ): ReceiverParameters? {
        val scanner = TypeQualifierScanner(owner, isCovariant, context, applicability, false)
        var type =
            typeOf.invoke(member) as ReceiverParameters

        val collection =
            member.overriddenMembers() as Iterable<*>
        // sizeOrDefault only sizes the list up front, using 10 when the count is unknown.
        val arrayList = ArrayList<ReceiverParameters?>(
            CollectionSizes.sizeOrDefault(
                collection,
                10
            )
        )
        for (item in collection) {
            arrayList.add(typeOf.invoke(item) as ReceiverParameters?)
        }
        return computeTypeWithAnnotations(
            scanner,
            type,
            arrayList,
            predefined,
            dropNullability
        )
    }

    fun computeTypeWithAnnotations(
        scanner: TypeQualifierScanner,
        type: ReceiverParameters,
        list: List<*>,
        predefined: PredefinedTypeInfo?,
        map: Boolean
    ): ReceiverParameters? {
        val strict =
            scanner.owner
        val flexible =
            scanner.context
        val defaultBounds =
            TypeSystem.instance
        val isRawType =
            scanner.isCovariant
        val lowerType =
            scanner.flatten(type)
        val collection = list
        val arrayList = ArrayList<List<*>>(
            CollectionSizes.sizeOrDefault(
                collection,
                10
            )
        )
        for (item in collection) {
            arrayList.add(scanner.flatten(item as TypeMarker?))
        }
        // A covariant position whose overridden types differ from this one is reduced to its head type
        var size: Int
        // When the overridden types disagree, only index 0 is qualified, and every later flattened
        // entry keeps size-derived nulls. Otherwise there is one slot per flattened entry of this
        // type.
        size = if (isRawType && !list.isEmpty() && list.any {
                !((flexible.components as ResolverComponents).typeChecker as DefaultTypeChecker)
                    .equalTypes(type, it as ReceiverParameters?)
            }) {
            1
        } else {
            lowerType.size
        }
        val array = arrayOfNulls<TypeQualifiers>(size)
        for (i in 0 until size) {
            val entry = lowerType[i] as TypeAndOwner
            val applicability = scanner.applicability
            val entryType = entry.type
            val typeParameter = entry.typeParameter
            val qualifiers: TypeQualifiers
            // An entry with no type whose type parameter's variance ordinal is 1 gets no
            // qualifiers of its own. Overridden members can still supply them below.
            if (entryType != null || (if (typeParameter != null) Variances.ordinalOf(typeParameter.variance()) else 0) != 1) {
                val isHeadType = typeParameter == null
                val emptyAnnotations = EmptyIterable.instance as Iterable<Any?>
                var annotations: Iterable<Any?> = if (entryType != null) {
                    (entryType as ReceiverParameters).getAnnotations() as Iterable<Any?>
                } else {
                    emptyAnnotations
                }
                val marker = if (entryType != null) defaultBounds.typeParameterMarker(entryType) else null
                val boundTypeParameter = if (marker != null) TypeParameterUtils.toTypeParameter(marker) else null
                val isBound = applicability == QualifierApplicabilityType.TYPE_PARAMETER_BOUNDS
                if (isHeadType) {
                    // Owner annotations come first, so in the merge below they are seen before the
                    // type's own annotations.
                    val ownerAnnotations = (strict?.getAnnotations() ?: emptyAnnotations) as Iterable<Any?>
                    annotations = ownerAnnotations + annotations
                }

                // Conflicting mutability annotations cancel each other out
                var mutability: MutabilityQualifier? = null
                for (annotation in annotations) {
                    val name = (annotation as AnnotationDescriptor).fqName()
                    val found = if (JvmAnnotationNames.readOnlyAnnotations.contains(name)) {
                        MutabilityQualifier.READ_ONLY
                    } else if (JvmAnnotationNames.mutableAnnotations.contains(name)) {
                        MutabilityQualifier.MUTABLE
                    } else {
                        continue
                    }
                    // The first mutability annotation found is kept while later ones agree. A
                    // differing one resets mutability to null and stops the scan, so conflicting
                    // annotations give no mutability.
                    if (mutability == null || mutability == found) {
                        mutability = found
                    } else {
                        mutability = null
                        break
                    }
                }

                val annotationResolver = (flexible.components as ResolverComponents).annotationResolver
                val forceWarning = QualifierPredicate(0, scanner, entry)
                var nullability: NullabilityWithWarning? = null
                for (annotation in annotations) {
                    var candidate: NullabilityWithWarning? =
                        annotationResolver.nullabilityFrom(annotation, forceWarning.invoke(annotation) as Boolean)
                    if (candidate == null) {
                        val alias = annotationResolver.resolveAlias(annotation)
                        if (alias != null) {
                            val level = annotationResolver.reportLevelOf(annotation)
                                ?: annotationResolver.settings.reportLevels.defaultLevel
                            // An alias annotation at report level IGNORE contributes nothing. At
                            // WARN, its nullability is kept but marked warning-only.
                            if (level == ReportLevel.IGNORE) {
                                candidate = null
                            } else {
                                candidate = annotationResolver.nullabilityFrom(alias, forceWarning.invoke(alias) as Boolean)
                                    ?.copy(isForWarningOnly = level == ReportLevel.WARN)
                            }
                        }
                    }
                    // Merging rules. A null or identical candidate is skipped. A warning-only
                    // candidate never overrides a reliable result. A reliable candidate replaces a
                    // warning-only result. Two differing reliable results, or two differing
                    // warning-only results, cancel to null and scanning stops.
                    if (nullability != null) {
                        val currentWarning = nullability.isForWarningOnly
                        if (candidate == null || candidate == nullability) {
                            continue
                        }
                        val candidateWarning = candidate.isForWarningOnly
                        if (candidateWarning && !currentWarning) {
                            continue
                        }
                        if (candidateWarning || !currentWarning) {
                            nullability = null
                            break
                        }
                    }
                    nullability = candidate
                }

                if (nullability != null) {
                    val qualifier = nullability.qualifier
                    qualifiers = TypeQualifiers(
                        qualifier,
                        mutability,
                        qualifier == NullabilityQualifier.NOT_NULL && boundTypeParameter != null,
                        nullability.isForWarningOnly
                    )
                } else {
                    // Non-head entries outside type-parameter bounds look up their default
                    // qualifiers under TYPE_USE instead of the caller's applicability.
                    val target = if (!isHeadType && !isBound) QualifierApplicabilityType.TYPE_USE else applicability
                    val defaults = entry.defaultQualifiers
                    val qualifierDefault = if (defaults != null) {
                        defaults.byApplicability.get(target) as QualifierDefault?
                    } else {
                        null
                    }
                    val boundNullability = if (boundTypeParameter != null) {
                        TypeQualifierScanner.nullabilityOf(boundTypeParameter)
                    } else {
                        null
                    }
                    var resolved: NullabilityWithWarning? = if (boundNullability != null) {
                        // A bound's nullability is forced to NOT_NULL. copy keeps its warning
                        // flag.
                        boundNullability.copy(qualifier = NullabilityQualifier.NOT_NULL)
                    } else {
                        qualifierDefault?.nullability
                    }
                    val definitelyNotNull = boundNullability?.qualifier == NullabilityQualifier.NOT_NULL ||
                        boundTypeParameter != null && qualifierDefault != null && qualifierDefault.definitelyNotNull
                    var parameterNullability = if (typeParameter != null) {
                        TypeQualifierScanner.nullabilityOf(typeParameter)
                    } else {
                        null
                    }
                    // A NULLABLE type parameter is weakened to FORCE_FLEXIBILITY before competing
                    // with the resolved value.
                    if (parameterNullability != null && parameterNullability.qualifier == NullabilityQualifier.NULLABLE) {
                        parameterNullability = parameterNullability.copy(qualifier = NullabilityQualifier.FORCE_FLEXIBILITY)
                    }
                    if (parameterNullability != null) {
                        val parameterQualifier = parameterNullability.qualifier
                        if (resolved != null) {
                            val resolvedQualifier = resolved.qualifier
                            val resolvedWarning = resolved.isForWarningOnly
                            val parameterWarning = parameterNullability.isForWarningOnly
                            // A warning-only parameter nullability never displaces a reliable one,
                            // and a reliable one always replaces a warning-only one. When both
                            // have the same warning state, the parameter's wins only if it ranks
                            // strictly higher by compareTo. The two comparisons together amount to
                            // a single strict greater-than.
                            if ((!parameterWarning || resolvedWarning) &&
                                (!parameterWarning && resolvedWarning ||
                                    parameterQualifier.compareTo(resolvedQualifier) >= 0 &&
                                    parameterQualifier.compareTo(resolvedQualifier) > 0)
                            ) {
                                resolved = parameterNullability
                            }
                        } else {
                            resolved = parameterNullability
                        }
                    }
                    qualifiers = TypeQualifiers(
                        resolved?.qualifier,
                        mutability,
                        definitelyNotNull,
                        resolved != null && resolved.isForWarningOnly
                    )
                }
            } else {
                qualifiers = TypeQualifiers.NONE
            }

            val overriddenQualifiers = ArrayList<TypeQualifiers>()
            for (flattened in arrayList) {
                // An overridden type may flatten to fewer entries. A missing index yields null,
                // and that overridden member then contributes nothing at this position.
                val overriddenEntry = flattened.getOrNull(i) as TypeAndOwner?
                val overriddenType = overriddenEntry?.type
                val overridden: TypeQualifiers?
                if (overriddenType != null) {
                    val known = TypeQualifierScanner.knownNullability(overriddenType)
                    val overriddenNullability = if (known == null) {
                        val enhanced = TypeUtils.enhancedType(overriddenType as ReceiverParameters)
                        if (enhanced != null) TypeQualifierScanner.knownNullability(enhanced) else null
                    } else {
                        known
                    }
                    val lowerClass = defaultBounds.lowerBound(overriddenType).typeConstructor()
                        .declarationDescriptor() as? ClassDescriptor
                    val lowerName = if (lowerClass != null) DescriptorNames.fqNameOf(lowerClass) else null
                    val overriddenMutability = if (JavaToKotlinMap.readOnlyClasses.containsKey(lowerName)) {
                        MutabilityQualifier.READ_ONLY
                    } else {
                        val upperClass = defaultBounds.upperBound(overriddenType).typeConstructor()
                            .declarationDescriptor() as? ClassDescriptor
                        val upperName = if (upperClass != null) DescriptorNames.fqNameOf(upperClass) else null
                        if (JavaToKotlinMap.mutableClasses.containsKey(upperName)) MutabilityQualifier.MUTABLE else null
                    }
                    val notNull = defaultBounds.isNotNullType(overriddenType) ||
                        (overriddenType as ReceiverParameters).unwrap() is DefinitelyNotNullType
                    // The warning flag is set when the nullability came only from the enhanced
                    // type rather than from the known nullability of the type itself.
                    overridden = TypeQualifiers(overriddenNullability, overriddenMutability, notNull, overriddenNullability != known)
                } else {
                    overridden = null
                }
                if (overridden != null) {
                    overriddenQualifiers.add(overridden)
                }
            }

            // Only the head entry of a covariant position is treated as covariant during
            // selection.
            val isCovariantHead = i == 0 && isRawType
            val hasVarargElement = i == 0 && strict is ValueParameter && strict.varargElementType != null
            val ownNullability = qualifiers.nullability
            val reliableNullabilities = ArrayList<NullabilityQualifier>()
            for (overridden in overriddenQualifiers) {
                val candidate = if (overridden.isNullabilityWarning) null else overridden.nullability
                if (candidate != null) {
                    reliableNullabilities.add(candidate)
                }
            }
            val ownReliable = if (qualifiers.isNullabilityWarning) null else ownNullability
            // Selection runs twice. The first pass uses only reliable, non-warning qualifiers, and
            // a non-null result there is final. If it yields null, the second pass also admits
            // warning-only qualifiers. Its result differs from the first, so line 352 marks it as
            // a warning.
            var selectedNullability: NullabilityQualifier? = NullabilityQualifier.FORCE_FLEXIBILITY
            val reliableSelection = if (ownReliable == NullabilityQualifier.FORCE_FLEXIBILITY) {
                NullabilityQualifier.FORCE_FLEXIBILITY
            } else {
                QualifierSelection.select(
                    reliableNullabilities.toSet(),
                    NullabilityQualifier.NOT_NULL,
                    NullabilityQualifier.NULLABLE,
                    ownReliable,
                    isCovariantHead
                ) as NullabilityQualifier?
            }
            if (reliableSelection == null) {
                val allNullabilities = ArrayList<NullabilityQualifier>()
                for (overridden in overriddenQualifiers) {
                    val candidate = overridden.nullability
                    if (candidate != null) {
                        allNullabilities.add(candidate)
                    }
                }
                if (ownNullability != NullabilityQualifier.FORCE_FLEXIBILITY) {
                    selectedNullability = QualifierSelection.select(
                        allNullabilities.toSet(),
                        NullabilityQualifier.NOT_NULL,
                        NullabilityQualifier.NULLABLE,
                        ownNullability,
                        isCovariantHead
                    ) as NullabilityQualifier?
                }
            } else {
                selectedNullability = reliableSelection
            }
            val mutabilities = ArrayList<MutabilityQualifier>()
            for (overridden in overriddenQualifiers) {
                val candidate = overridden.mutability
                if (candidate != null) {
                    mutabilities.add(candidate)
                }
            }
            val selectedMutability = QualifierSelection.select(
                mutabilities.toSet(),
                MutabilityQualifier.MUTABLE,
                MutabilityQualifier.READ_ONLY,
                qualifiers.mutability,
                isCovariantHead
            ) as MutabilityQualifier?
            val effectiveNullability = if (selectedNullability != null && !map &&
                (!hasVarargElement || selectedNullability != NullabilityQualifier.NULLABLE)
            ) {
                selectedNullability
            } else {
                null
            }
            // Definitely-not-null needs a NOT_NULL result plus a definitely-not-null flag on this
            // type or on any overridden one.
            val isDefinitelyNotNull = effectiveNullability == NullabilityQualifier.NOT_NULL &&
                (qualifiers.definitelyNotNull || overriddenQualifiers.any { it.definitelyNotNull })
            // A nullability chosen only in the fallback pass is warning-only. One that came out of
            // the reliable pass is not.
            val isWarning = effectiveNullability != null && reliableSelection != selectedNullability
            array[i] = TypeQualifiers(effectiveNullability, selectedMutability, isDefinitelyNotNull, isWarning)
        }
        // array is indexed like the flattened entries, with one TypeQualifiers per position up to
        // size.
        return TypeEnhancement.enhance(
            type.unwrap(),
            QualifierLookup(0, predefined, array),
            0,
            scanner.keepFlexibility
        ).type as ReceiverParameters?
    }

     override fun toString(): String {
         return when(kind){
             // The hash is printed in hexadecimal. For example, a hash of 255 prints as ff.
             25 -> {
                 val hashCode = hashCode()
                 "CreationExtras.Key@" + hashCode.toString(16) + "<" + ClassReflection.factory.classOf(
                     ExtrasValue::class.java
                 ).simpleName() + ">"
             }
             27 -> "SharingStarted.Lazily"
             else -> super.toString()
         }
    }

    override fun getFlags(): Int {
        return 3
    }

    override fun protocol(): Int {
        return 1
    }

    override fun createCoroutineAdapter(target: CollectTarget): CollectAdapter {
        return FlowCollectAdapter(target)
    }

    /**
     * There is never a value to read, so this always throws.
     */
    override fun readLong(): Long {
        throw NoSuchElementException()
    }

    override fun getPriority(): Int {
        return 1
    }

    override fun onEmpty(value: Any?) {
    }

    /**
     * Like readLong, this always throws because no value exists.
     */
    override fun readLongAlt(): Long {
        throw NoSuchElementException()
    }

    override fun getItems(): MutableList<Any?> {
        // The returned list is immutable and always empty.
        return Collections.emptyList()
    }

    override fun apply2(input: BinderSource): Any {
        // Only kind 18 yields AlternateBinder. Every other kind gets DefaultBinder.
        return when (kind) {
            18 -> AlternateBinder(
                input
            )
            else -> DefaultBinder(
                input
            )
        }
    }

    suspend fun fetchAuthToken(ri: InstallationsApi?): InstallationIds {
        var installationId = ""
        // Token and id are fetched one after the other. A failure in either is logged and leaves
        // an empty string, so the other value is still returned.
        val token: String = try {
            val client = ri as InstallationsClient
            (TaskAwait.await(client.getToken()) as TokenResult).token
        } catch (e: Exception) {
            Log.w(
                "FirebaseSessions",
                "Error getting authentication token.",
                e
            )
            ""
        }
        try {
            // A null id is treated like a failure and leaves installationId empty.
            val id = TaskAwait.await((ri as InstallationsClient).getId()) as String?
            if (id != null) {
                installationId = id
            }
        } catch (e: Exception) {
            Log.w(
                "FirebaseSessions",
                "Error getting Firebase installation id .",
                e
            )
        }
        return InstallationIds(
            installationId,
            token
        )
    }

    fun transformParameters(
        context: TypeContext,
        collection: Collection<*>): ArrayList<MemberDescriptor> {
        val enhancedCheck = TypePredicate.enhancedCheck
        val members = collection as Iterable<MemberDescriptor>
        val arrayList = ArrayList<MemberDescriptor>(
            CollectionSizes.sizeOrDefault(
                members,
                10
            )
        )
        for (item in members) {
            var member = item
            run enhance@{
                val callable = item as? CallableMember ?: return@enhance
                // Callables of kind 2 whose original overrides exactly one member are returned
                // unchanged.
                if (callable.kind() == 2 && callable.original().overriddenMembers().size == 1) {
                    return@enhance
                }
                val containingClass = ContainerUtils.containingClass(item)
                val annotations: AnnotationList
                if (containingClass == null) {
                    annotations = (item as Annotated).getAnnotations()
                } else {
                    val lazyClass = containingClass as? LazyJavaClass
                    val extra = if (lazyClass != null) lazyClass.extraAnnotations.value as List<*>? else null
                    // Extra annotations of a lazy Java class are appended after the member's own
                    // annotations. An empty combined list becomes the shared EMPTY list.
                    if (extra != null && !extra.isEmpty()) {
                        val extraDescriptors = ArrayList<LazyAnnotationDescriptor>(CollectionSizes.sizeOrDefault(extra, 10))
                        for (annotation in extra) {
                            extraDescriptors.add(LazyAnnotationDescriptor(context, annotation as JavaAnnotation, true))
                        }
                        val combined = (item as Annotated).getAnnotations() + extraDescriptors
                        annotations = if (combined.isEmpty()) AnnotationLists.EMPTY else AnnotationListImpl(combined)
                    } else {
                        annotations = (item as Annotated).getAnnotations()
                    }
                }
                val memberContext = ContextUtils.withAnnotations(context, annotations)
                val source: MemberDescriptor = if (item is PropertyMember) {
                    val delegate = item.delegate
                    // A property with a non-default delegate takes its value parameters from the
                    // delegate.
                    if (delegate == null || delegate.isDefault) item else delegate
                } else {
                    item
                }

                val receiver = callable.receiverParameter()
                val applicability = QualifierApplicabilityType.VALUE_PARAMETER
                val owner: AnnotatedMember
                var receiverType: ReceiverParameters?
                if (receiver != null) {
                    val function: AnnotatedMember? = source as? FunctionMember
                    val receiverParameter = if (function != null) {
                        function.userData(JavaMethodMember.receiverKey) as ValueParameter?
                    } else {
                        null
                    }
                    val extractor = ReceiverTypeExtractor.INSTANCE
                    val receiverContext = if (receiverParameter != null) {
                        ContextUtils.withAnnotations(memberContext, receiverParameter.getAnnotations())
                    } else {
                        memberContext
                    }
                    owner = source
                    receiverType = resolveType(callable, receiverParameter, false, receiverContext, applicability, null, false, extractor)
                } else {
                    owner = source
                    receiverType = null
                }

                // Predefined qualifiers are looked up by "<class internal name>.<jvm descriptor>"
                val method = item as? JavaMethodMember
                val signature: PredefinedSignature?
                if (method != null) {
                    val declaringClass = method.containingDeclaration() as ClassDescriptor
                    val descriptor = TypeUtils.jvmDescriptor(method, 3)
                    val javaClass = JavaToKotlinMap.mapToJava(DescriptorUtils.qualifiedNameOf(declaringClass).toSafe())
                    val key = SignatureStrings.join(
                        '.',
                        if (javaClass != null) ClassIds.jvmClassOf(javaClass).internalName()
                        else InternalNames.compute(declaringClass, MappingMode.DEFAULT),
                        descriptor
                    )
                    signature = PredefinedSignatures.bySignature.get(key) as PredefinedSignature?
                } else {
                    signature = null
                }
                if (signature != null) {
                    signature.parameterInfos.size
                    callable.valueParameters().size
                }

                val level = JavaNullabilitySettings.levelProvider.invoke(JspecifyDefaults.defaultSettings)
                val strict = ReportLevel.STRICT
                // Parameter nullability is dropped only at STRICT level, and only for functions
                // whose stable-params user data is exactly true.
                val dropNullability = level == strict && item is FunctionMember &&
                    item.userData(JavaMethodMember.stableParamsKey) == true
                val parameters = owner.valueParameters() as Iterable<ValueParameter?>
                val parameterTypes = ArrayList<ReceiverParameters?>(CollectionSizes.sizeOrDefault(parameters, 10))
                for (parameter in parameters) {
                    val predefined = if (signature != null) {
                        // Predefined info is matched by parameter index. getOrNull leaves
                        // parameters beyond the signature's list with no predefined info.
                        signature.parameterInfos.getOrNull(parameter!!.index) as PredefinedTypeInfo?
                    } else {
                        null
                    }
                    val extractor = ParameterTypeExtractor(7, parameter)
                    parameterTypes.add(
                        resolveType(
                            callable,
                            parameter,
                            false,
                            if (parameter != null) ContextUtils.withAnnotations(memberContext, parameter.getAnnotations()) else memberContext,
                            applicability,
                            predefined,
                            dropNullability,
                            extractor
                        )
                    )
                }

                val property = item as? PropertyDescriptor
                // The return type is resolved as a covariant position. Java fields use FIELD
                // applicability rather than METHOD_RETURN_TYPE.
                var returnType = resolveType(
                    callable,
                    owner,
                    true,
                    memberContext,
                    if (property != null && PropertyUtils.isJavaField(property)) QualifierApplicabilityType.FIELD
                    else QualifierApplicabilityType.METHOD_RETURN_TYPE,
                    signature?.returnInfo,
                    false,
                    ReturnTypeExtractor.INSTANCE
                )

                val declaredReturnType = callable.getReturnType()
                // The enhanced marker is attached when any declared type already satisfies
                // enhancedCheck, even if no type changes.
                val userData: KeyValue? = if (
                    TypeChecks.contains(declaredReturnType, enhancedCheck, null) ||
                    callable.receiverParameter().let { it != null && TypeChecks.contains(it.getType(), enhancedCheck, null) } ||
                    callable.valueParameters().any { TypeChecks.contains((it as ValueParameter).getType(), enhancedCheck, null) }
                ) {
                    KeyValue(QualifierSelection.enhancedKey, EnhancedMarker())
                } else {
                    null
                }

                // Nothing to enhance: keep the member as it is
                if (receiverType == null && returnType == null && parameterTypes.none { it != null } && userData == null) {
                    return@enhance
                }
                if (receiverType == null) {
                    receiverType = callable.receiverParameter()?.getType()
                }
                val enhancedParameterTypes = ArrayList<ReceiverParameters?>(CollectionSizes.sizeOrDefault(parameterTypes, 10))
                // A null entry falls back to the declared type at the same index, so the parameter
                // order and count stay aligned with the callable.
                parameterTypes.forEachIndexed { index, parameterType ->
                    enhancedParameterTypes.add(
                        parameterType ?: (callable.valueParameters()[index] as ValueParameter).getType()
                    )
                }
                if (returnType == null) {
                    returnType = callable.getReturnType()
                }
                member = callable.enhance(receiverType, enhancedParameterTypes, returnType, userData)
            }
            // Every input member yields exactly one output in the same order. Members that are not
            // enhanced are added as they are.
            arrayList.add(member)
        }
        return arrayList
    }

    override fun createDescriptor(key: DescriptorKey, list: List<*>): TypeDescriptor {
        return TypeDescriptor(key, list)
    }

    companion object{
        @JvmStatic
        fun selectFactory(
            typeParameter: TypeParameterInfo,
            params: RequestParams2,
            type: ReceiverParameters
        ): TypeProjection? {

            var params = params
            // Non-raw params always gain flag 1 before the mode is read.
            if (!params.isRaw) {
                params = params.withFlag(1)
            }
            val mode = EnumUtils.ordinalOf(params.mode)
            // Mode 2 projects the given type with flag 1. Modes other than 0, 1 and 2 return null.
            if (mode != 0 && mode != 1) {
                return if (mode == 2) FlagProjection(
                    1,
                    type
                ) else {
                    WhenBranches.noMatch()
                    null
                }
            }
            val variance = typeParameter.variance()
            // Variance 2 uses the built-in default bound. Variances 1 and 3 project the type with
            // flag 3 when its constructor has parameters, and fall back to a star projection
            // otherwise. Any other variance throws.
            return if (variance == 1 || variance == 2 || variance == 3) {
                if (variance == 2) FlagProjection(
                    1,
                    DescriptorUtils.builtInsOf(typeParameter).defaultBoundType()
                ) else if (!type.typeConstructor().getParameters().isEmpty()) FlagProjection(
                    3,
                    type
                ) else TypeChecks.starProjection(
                    typeParameter,
                    params
                )
            } else {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun createPaywallCell(
            group: ViewGroup,
            itemSource: ItemSource,
            fragment: CmsItemDetailFragment2,
            host: DetailHost,
            sourceScreen: String?,
            horizontalPaddingOverride: Int?
        ): CellViewHolder {
            val paywallCellView: View? = EnumUtils.inflate(group, R.layout.paywall_item_cell, group, false)

            if (horizontalPaddingOverride != null) {
                // The override is a dimension resource id converted to pixels. It replaces left
                // and right padding only, and top and bottom keep the inflated values.
                val paddingPx = group.context.resources.getDimensionPixelSize(horizontalPaddingOverride)
                paywallCellView?.setPadding(paddingPx, paywallCellView.paddingTop, paddingPx, paywallCellView.paddingBottom)
            }

            // requireNonNull throws if inflation returned no view.
            return CellViewHolder(Objects.requireNonNull(paywallCellView), itemSource, fragment, host, sourceScreen, null)
        }

        // Bit 0x10 selects the default source screen, bit 0x40 drops the horizontal padding
        @JvmStatic
        fun createDefaultPaywallCell(
            group: ViewGroup,
            itemSource: ItemSource,
            fragment: CmsItemDetailFragment2,
            host: DetailHost,
            sourceScreen: String?,
            mask: Int
        ): CellViewHolder {
            // Padding defaults to this dimension unless bit 0x40 clears it.
            val horizontalPadding: Int? = R.dimen.paywall_horizontal_padding
            return createPaywallCell(
                group,
                itemSource,
                fragment,
                host,
                if ((mask and 0x10) != 0) "paywall-estatico" else sourceScreen,
                if ((mask and 0x40) != 0) null else horizontalPadding
            )
        }
    }

    /**
     * Always reports no further element.
     */
    override fun next(): Boolean {
        return false
    }

    override fun toException(status: Status): Exception {
        // Status code 8 maps to InternalStatusException, and every other code maps to
        // StatusException.
        if (status.d == 8) {
           return InternalStatusException(status.n())
        } else {
           return  StatusException(status.n())
        }
    }

    override fun buildNameParams(y: ParamsSource): ErrorReporter {
        return (y as NamedMessage).let {
            val builder = ErrorReporter.builder()
            var name = it.name
            if (name == null) {
                name = (name as Any? as ByteString).toStringUtf8()
                it.name = name
            }
            builder.put("name", name)
            builder.build(true)
        }
    }

    override fun onAnalyticsSuccess(obj: JSONObject) {
        Log.d("StatsTracker", "callToUrlAnalytic onSuccess")
    }

    override fun onAnalyticsError(pmg: ActionCallback) {
        Log.d("StatsTracker", "callToUrlAnalytic onError: " + pmg.toString())
    }

}
