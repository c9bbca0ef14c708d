/*
 * Combines unrelated roles in one class: annotation argument visitor, socket connection, class
 * data lookup, action mode callback adapter, and holders for traffic state, snapshot refresh and
 * error observation. Each constructor sets a numeric type tag and fills the untyped slots first to
 * fourth with that role's objects. Each method casts the slots back to what its role stored. A
 * method called on an instance built for another role fails at its first cast. Within this class
 * only toString reads the tag; the five-argument constructor lets a caller choose any tag and slot
 * contents.
 */
package unnamed

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import java.io.IOException
import java.net.Socket
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class MultiTypeWrapper : AnnotationArgVisitor, SocketConnection, ChunkSourceFactory, ActionModeCallback {
    // Selects which of the combined roles this instance plays; the slots below hold that role's state.
    val type: Int
    /**
     * third is the only reassignable slot; the other three are fixed once a constructor returns.
     */
    val second: Any?
    val first: Any?
    val fourth: Any?
    var third: Any?

    constructor(
        packageProto: PackageProto,
        nameTable: NameTable,
        version: BinaryVersionInfo,
        sourceLookup: SourceLookup,
    ) {
        // fourth maps each class in the package, keyed by the reference its fqNameIndex resolves
        // to through the name table, to its proto; if two protos resolve to the same key, the
        // later one wins. findClassData reads this map.
        type = 6
        first = nameTable
        second = version
        third = sourceLookup
        fourth = packageProto.classList.associateBy { classProto: ClassProto ->
            NameTables.classRefAt(nameTable, classProto.fqNameIndex)
        }
    }

    /**
     * Both request states start as unknown and the winner as unknown, each in an AtomicReference
     * so it can be swapped atomically from any thread.
     */
    constructor(tracker: AdaptiveTrafficTracker) {
        type = 1
        val unknownState = AdaptiveTrafficRequestState.CRONET_ADAPTIVE_TRAFFIC_REQUEST_STATE_UNKNOWN
        first = AtomicReference(unknownState)
        second = AtomicReference(unknownState)
        third = AtomicReference(AdaptiveTrafficWinner.CRONET_ADAPTIVE_TRAFFIC_WINNER_UNKNOWN)
        fourth = tracker
    }

    /**
     * Stores the slots unchecked; the caller must supply the slot types that the methods of the
     * chosen tag cast to.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, type: Int) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * third is a queue created with Int.MAX_VALUE as its capacity. The job lookup comes last
     * because the completion handler receives this, so every slot is already assigned. Without a
     * job in the scope's context, no handler is registered.
     */
    constructor(scope: TaskScope, callbacks: CompletionCallbacks, consumer: MessageConsumer) {
        type = 7
        first = scope
        second = consumer
        third = MessageQueues.create(Int.MAX_VALUE)
        fourth = AtomicCounter(3)
        val job = scope.context().get(JobKey.KEY) as TaskJob?
        job?.onCompletion(CompletionHandler(7, callbacks, this))
    }

    @Throws(IOException::class)
    constructor(socket: Socket) {
        // first and second are set before SocketSource and SocketSink receive this; second starts
        // at zero.
        type = 3
        first = socket
        second = AtomicInteger()
        third = SocketSource(this)
        fourth = SocketSink(this)
    }

    constructor(context: Context, callback: ActionMode.Callback) {
        // first holds the framework callback and second the context used to build every wrapper;
        // fourth caches mode wrappers and third caches menu wrappers.
        type = 8
        second = context
        first = callback
        fourth = ArrayList<ActionModeWrapper?>()
        third = SmallArrayMap(0)
    }

    constructor(collector: AnnotationArgCollector, arrayCollector: ArrayArgCollector, annotations: ArrayList<Any?>) {
        // The collector fills both first and second: the visit calls go through first, and
        // visitEnd goes through second.
        type = 0
        second = collector
        third = arrayCollector
        fourth = annotations
        first = collector
    }

    constructor(store: StateStore, tables: List<*>) {
        // A lock and a completion signal guard refreshOnce; third is a list copy of the given
        // tables.
        type = 2
        fourth = store
        first = SuspendLockImpl()
        second = CompletionSignal()
        third = ListFunctions.toList(tables)
    }

    constructor(collection: IndexedCollection, flags: BooleanArray) {
        // third and fourth are new arrays of the collection's size with every entry false; second
        // keeps the given flags.
        type = 5
        first = collection
        second = flags
        val size = collection.size
        third = BooleanArray(size)
        fourth = BooleanArray(size)
    }

    /**
     * With a non-empty table list, the snapshot is read by a ReadSnapshotTask run through the
     * store's transaction runner. With a null or empty list, it comes from loadSnapshot(false).
     * Either way it is then published to the store's snapshots.
     */
    suspend fun refreshSnapshot() {
        val store = fourth as StateStore
        val tables = third as List<*>?
        val snapshot: Snapshot = if (tables != null && !tables.isEmpty()) {
            store.transactionRunner().run(ReadSnapshotTask(store, this, null)) as Snapshot
        } else {
            store.loadSnapshot(false)
        }
        (fourth as StateStore).snapshots.publish(snapshot)
    }

    /**
     * Closes the collector first, then wraps the element that ListFunctions.single takes from
     * fourth as a nested annotation value and appends it to the array collector's elements.
     */
    override fun visitEnd() {
        (second as AnnotationArgCollector).visitEnd()
        @Suppress("UNCHECKED_CAST")
        ((third as ArrayArgCollector).elements as ArrayList<Any?>).add(
            NestedAnnotationValue(ListFunctions.single(fourth as ArrayList<*>) as AnnotationInfo)
        )
    }

    /**
     * Looks up the cached wrapper by identity in a linear scan, skipping null entries; on a miss
     * it creates one and appends it, so the same mode always gets the same wrapper. Entries stay
     * after onDestroyActionMode.
     */
    fun getActionModeWrapper(mode: CompatActionMode): ActionModeWrapper {
        @Suppress("UNCHECKED_CAST")
        val wrappers = fourth as ArrayList<ActionModeWrapper?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i]
            if (wrapper != null && wrapper.wrappedMode === mode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(second as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    override fun cancel() {
        (first as Socket).close()
    }

    /**
     * The menu item gets a fresh wrapper on each click, while the mode wrapper comes from the
     * cache.
     */
    override fun onActionItemClicked(mode: CompatActionMode, item: MenuItem): Boolean {
        return (first as ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            MenuItemWrapper(second as Context, item as CompatMenuItem),
        )
    }

    /**
     * Collects a query flow over the "errors" table until it ends. A CancellationException ends it
     * without logging; any other exception goes to the logger in fourth, which must be a
     * DefaultErrorLogger.
     */
    suspend fun observeErrors() {
        try {
            val flow = QueryFlows.createFlow((first as ErrorStore).database, true, arrayOf("errors"), ErrorQuery(1))
            val logger = fourth as ErrorLogger
            val onError = LogErrorsAction(logger, null, 1)
            val consumer = ErrorsConsumer(0, this)
            flow.collect(CollectorAdapter(FlowCollectorChain(0, consumer, onError), 0))
        } catch (e: Exception) {
            if (e !is CancellationException) {
                val logger = fourth as ErrorLogger
                (logger as DefaultErrorLogger).log(e, LogMessageProvider(4))
            }
        }
    }

    override fun visitClassLiteral(name: Identifier?, value: ClassLiteral) {
        (first as AnnotationArgCollector).visitClassLiteral(name, value)
    }

    // Refreshes at most once; concurrent callers wait on the lock and skip if already done.
    suspend fun refreshOnce() {
        // This check before locking lets callers skip the lock once a refresh has completed.
        if ((second as CompletionSignal).isCompleted()) {
            return
        }
        val lock: SuspendLock = first as SuspendLockImpl
        (first as SuspendLockImpl).lock()
        try {
            // Checked again under the lock because another caller may have finished the refresh
            // while this one waited.
            if (!(second as CompletionSignal).isCompleted()) {
                refreshSnapshot()
                (second as CompletionSignal).complete(Unit)
            }
        } finally {
            // Unlocking in finally keeps a failing refreshSnapshot from leaving the lock held; the
            // signal is then not completed, so the next caller retries.
            lock.unlock(null)
        }
    }

    override val sink: ByteSink
        get() = fourth as SocketSink

    override val source: ByteSource
        get() = third as SocketSource

    override fun onDestroyActionMode(mode: CompatActionMode) {
        (first as ActionMode.Callback).onDestroyActionMode(getActionModeWrapper(mode))
    }

    /**
     * The menu wrapper is cached per menu in third, so create and prepare calls for one menu hand
     * the callback the same wrapper.
     */
    override fun onCreateActionMode(mode: CompatActionMode, menu: CompatMenu): Boolean {
        val callback = first as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        val menus = third as SmallArrayMap
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(second as Context, menu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    override fun visitArray(name: Identifier?): ArrayArgVisitor? {
        return (first as AnnotationArgCollector).visitArray(name)
    }

    override fun visitEnum(name: Identifier?, enumClass: ClassRef, entryName: Identifier) {
        (first as AnnotationArgCollector).visitEnum(name, enumClass, entryName)
    }

    override fun onPrepareActionMode(mode: CompatActionMode, menu: Menu): Boolean {
        val callback = first as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        val menus = third as SmallArrayMap
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            // The menu parameter is typed Menu here, so it is cast to CompatMenu before wrapping.
            wrappedMenu = MenuWrapper(second as Context, menu as CompatMenu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrapper, wrappedMenu)
    }

    override fun visitAnnotation(classRef: ClassRef, name: Identifier?): AnnotationArgVisitor? {
        return (first as AnnotationArgCollector).visitAnnotation(classRef, name)
    }

    override fun findClassData(classRef: ClassRef): ClassDataEntry? {
        // Returns null for a class missing from the map built in the type 6 constructor; otherwise
        // the entry combines the stored name table and version with source info from the lookup.
        val classProto = (fourth as LinkedHashMap<*, *>).get(classRef) as ClassProto? ?: return null
        return ClassDataEntry(
            first as NameTable,
            classProto,
            second as BinaryVersionInfo,
            (third as SourceLookup).invoke(classRef) as SourceInfo,
        )
    }

    override fun toString(): String {
        // Only a socket-backed instance (type 3) delegates to the socket's string.
        return when (type) {
            3 -> (first as Socket).toString()
            else -> super.toString()
        }
    }

    override fun visit(name: Identifier?, value: Any?) {
        (first as AnnotationArgCollector).visit(name, value)
    }
}
