package unnamed;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import com.dailymotion.player.android.sdk.webview.events.ErrorEvent;
import ads_mobile_sdk.lb3;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One function object whose behaviour is picked by kind; kinds 0 to 14 have their own branch and
 * any other value takes the default. captured must be of the type the chosen branch casts to, or
 * invoke throws ClassCastException.
 */
public final class DispatchLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object captured;

    /**
     * Always selects kind 5 and keeps only the third argument as captured.
     */
    public DispatchLambda(MultiTypeHandler4 multiTypeInfo, DragTarget dragAndDropNode, r6c isCurrentlyHandlingEvent) {
        super(1);
        this.kind = 5;
        this.captured = isCurrentlyHandlingEvent;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Object captured = this.captured;
        Item layoutResult = null;
        switch (kind) {
            case 0:
                return ((FocusModel) input).B0(((FocusTarget) captured).a);
            case 1:
                je1 drawScope = (je1) input;
                SpringAnimator springAnimator = (SpringAnimator) captured;
                float stiffness = springAnimator.stiffness;
                RenderResult renderResult;
                // EmptyBorderDraw is used when the scaled stiffness is negative or
                // Preconditions2.c of the draw size is not positive.
                if (drawScope.getScale() * stiffness >= 0.0f && Preconditions2.c(drawScope.drawContext.c()) > 0.0f) {
                    float strokeWidth;
                    // When NumberParser.a(stiffness, 0) holds the width is fixed at 1; otherwise
                    // it is scale times stiffness rounded up, e.g. 1.5 * 2 gives 3.
                    if (NumberParser.a(springAnimator.stiffness, 0.0f)) {
                        strokeWidth = 1.0f;
                    } else {
                        float currentStiffness = springAnimator.stiffness;
                        strokeWidth = (float) Math.ceil(drawScope.getScale() * currentStiffness);
                    }
                    // Caps the width at half of Preconditions2.c of the draw size, rounded up: a
                    // width of 3 against a value of 4 gives min = 2 and halfStroke = 1.
                    float min = Math.min(strokeWidth, (float) Math.ceil(Preconditions2.c(drawScope.drawContext.c()) / 2.0f));
                    float halfStroke = min / 2.0f;
                    // Offsets the rectangle by half the width and shrinks it by the full width, so
                    // min = 2 gives an offset of (1, 1) and a size 2 smaller on each axis.
                    long topLeft = MiscUtils2.a(halfStroke, halfStroke);
                    long borderSize = SizeFactory.a(Preconditions2.d(drawScope.drawContext.c()) - min, Preconditions2.b(drawScope.drawContext.c()) - min);
                    float doubleStroke = min * 2.0f;
                    // When twice the width exceeds that size value, each branch below fills the
                    // shape instead of stroking it.
                    boolean fillArea = doubleStroke > Preconditions2.c(drawScope.drawContext.c());
                    ValueSource outline = springAnimator.t.a(drawScope.drawContext.c(), drawScope.drawContext.getLayoutDirection(), drawScope);
                    if (outline instanceof PathOutline) {
                        BorderBrush brush = springAnimator.s;
                        PathOutline pathOutline = (PathOutline) outline;
                        PathHandle outlinePath = pathOutline.a;
                        if (fillArea) {
                            renderResult = drawScope.b(new GenericBorderDraw(0, pathOutline, brush));
                        } else {
                            int configValue;
                            FilterWrapper colorFilter;
                            if (brush != null) {
                                long color = brush.e;
                                colorFilter = new FilterWrapper(color, 5);
                                configValue = 1;
                            } else {
                                colorFilter = null;
                                configValue = 0;
                            }
                            RectBounds bounds = outlinePath.c();
                            float top = bounds.b;
                            float left = bounds.a;
                            Exceptions ex = springAnimator.q;
                            // The cache holder and its path are created once and reused on later
                            // draws; the reset below clears contours left from the previous draw.
                            if (ex == null) {
                                ex = new Exceptions();
                                springAnimator.q = ex;
                            }
                            PathHandle borderPath = ex.d;
                            if (borderPath == null) {
                                borderPath = PathFactory.a();
                                ex.d = borderPath;
                            }
                            borderPath.a.reset();
                            PathHandle.a(borderPath, bounds);
                            borderPath.d(borderPath, outlinePath, 0);
                            v6c bitmapRef = new v6c();
                            // Bitmap dimensions are the outline bounds rounded up, e.g. left 10.2
                            // and right 30.5 give width 21. Width sits in the high 32 bits and
                            // height in the low 32 bits, unpacked again at the allocation.
                            long bitmapSize = ViewUtils2.a((int) ((float) Math.ceil(bounds.c - left)), (int) ((float) Math.ceil(bounds.d - top)));
                            Exceptions borderCache = springAnimator.q;
                            BitmapImage image = borderCache.a;
                            CanvasWrapper canvas = borderCache.b;
                            BitmapConfigValue currentConfig;
                            if (image != null) {
                                Bitmap.Config config = image.a.getConfig();
                                currentConfig = new BitmapConfigValue(PlatformHelper.z(config));
                            } else {
                                currentConfig = null;
                            }
                            boolean configMatches;
                            // A cached bitmap whose config maps to 0 counts as matching any
                            // request; otherwise its value must equal configValue, which is 1 with
                            // a brush and 0 without.
                            if (currentConfig == null || currentConfig.a != 0) {
                                BitmapConfigValue existingConfig;
                                if (image != null) {
                                    Bitmap.Config config = image.a.getConfig();
                                    existingConfig = new BitmapConfigValue(PlatformHelper.z(config));
                                } else {
                                    existingConfig = null;
                                }
                                configMatches = existingConfig != null && configValue == existingConfig.a;
                            } else {
                                configMatches = true;
                            }
                            // Reallocate the cached bitmap when missing, too small or of another config
                            if (image == null || canvas == null
                                    || Preconditions2.d(drawScope.drawContext.c()) > image.a.getWidth()
                                    || Preconditions2.b(drawScope.drawContext.c()) > image.a.getHeight()
                                    || !configMatches) {
                                image = ImageBitmaps.a((int) (bitmapSize >> 32), (int) (bitmapSize & 4294967295L), configValue);
                                borderCache.a = image;
                                Canvas sharedCanvas = CanvasHolder.a;
                                canvas = new CanvasWrapper();
                                canvas.a = new Canvas(image.a);
                                borderCache.b = canvas;
                            }
                            CanvasDrawer drawer = borderCache.c;
                            if (drawer == null) {
                                drawer = new CanvasDrawer();
                                borderCache.c = drawer;
                            }
                            MulTable mulTable = drawer.b;
                            DrawParameters params = drawer.a;
                            long drawSize = ViewUtils2.J(bitmapSize);
                            n98 layoutDirection = drawScope.drawContext.getLayoutDirection();
                            // The drawer's parameters are saved here and put back after drawing,
                            // so the shared drawer returns to its previous target, size and
                            // direction.
                            DensityInfo previousDensity = params.a;
                            n98 previousDirection = params.b;
                            CanvasTarget previousCanvas = params.c;
                            long previousSize = params.d;
                            params.a = drawScope;
                            params.b = layoutDirection;
                            params.c = canvas;
                            params.d = drawSize;
                            canvas.l();
                            // The bitmap is reused, so it is cleared before drawing to drop pixels
                            // from an earlier border.
                            long clearColor = Flags.b;
                            DrawingScope scope = drawer;
                            DrawingScope.k(scope, clearColor, drawSize, 58);
                            // Shifts drawing so the outline's top-left maps to the bitmap origin;
                            // the outer finally shifts back even if drawing throws.
                            float translateX = -left;
                            float translateY = -top;
                            ((CallbackDispatcher) mulTable.b).F(translateX, translateY);
                            try {
                                // The outline is stroked at twice the width before borderPath is
                                // drawn over it under a scale.
                                DrawingScope.j(scope, pathOutline.a, brush, 0.0f, new StrokeSpec(doubleStroke, 0.0f, 0, 0, 30), 52);
                                // Scale of (size + 1) / size about the centre, e.g. a width of 20
                                // gives 1.05, growing the drawing by one pixel per axis.
                                float scaleX = (Preconditions2.d(scope.c()) + 1.0f) / Preconditions2.d(scope.c());
                                float scaleY = (Preconditions2.b(scope.c()) + 1.0f) / Preconditions2.b(scope.c());
                                long center = scope.d0();
                                // Size and canvas state are restored in finally so the scale
                                // cannot leak into later drawing on this drawer.
                                long savedSize = mulTable.r();
                                mulTable.n().l();
                                try {
                                    ((CallbackDispatcher) mulTable.b).E(scaleX, scaleY, center);
                                    DrawingScope.j(scope, borderPath, brush, 0.0f, null, 28);
                                } finally {
                                    mulTable.n().g();
                                    mulTable.C(savedSize);
                                }
                            } finally {
                                ((CallbackDispatcher) mulTable.b).F(-translateX, -translateY);
                            }
                            canvas.g();
                            params.a = previousDensity;
                            params.b = previousDirection;
                            params.c = previousCanvas;
                            params.d = previousSize;
                            // Bitmap.prepareToDraw lets the platform build its drawing caches
                            // before the first draw.
                            image.a.prepareToDraw();
                            bitmapRef.a = image;
                            renderResult = drawScope.b(new CachedBorderDraw(bounds, bitmapRef, bitmapSize, colorFilter));
                        }
                    } else if (outline instanceof BoundsHolder) {
                        BorderBrush blurInfo = springAnimator.s;
                        RoundedRectangle roundRect = ((BoundsHolder) outline).a;
                        // When AppUtils.K holds, the rectangle is drawn directly with
                        // RoundedBorderDraw; otherwise a path is built.
                        if (AppUtils.K(roundRect)) {
                            long cornerRadius = roundRect.e;
                            StrokeSpec stroke = new StrokeSpec(min, 0.0f, 0, 0, 30);
                            renderResult = drawScope.b(new RoundedBorderDraw(fillArea, blurInfo, cornerRadius, halfStroke, min, topLeft, borderSize, stroke));
                        } else {
                            Exceptions ex = springAnimator.q;
                            if (ex == null) {
                                ex = new Exceptions();
                                springAnimator.q = ex;
                            }
                            PathHandle borderPath = ex.d;
                            if (borderPath == null) {
                                borderPath = PathFactory.a();
                                ex.d = borderPath;
                            }
                            borderPath.a.reset();
                            PathHandle.b(borderPath, roundRect);
                            // Unless filling, an inner rounded rectangle inset by min, with radii
                            // reduced through RadiusUtils.J, is combined with the outer path; e.g.
                            // a rectangle 100 wide with min 4 gets an inner right edge of 96.
                            if (!fillArea) {
                                PathHandle innerPath = PathFactory.a();
                                float innerRight = roundRect.c - roundRect.a - min;
                                float innerBottom = roundRect.d - roundRect.b - min;
                                long topLeftRadius = RadiusUtils.J(min, roundRect.e);
                                long topRightRadius = RadiusUtils.J(min, roundRect.f);
                                long bottomLeftRadius = RadiusUtils.J(min, roundRect.h);
                                long bottomRightRadius = RadiusUtils.J(min, roundRect.g);
                                PathHandle.b(innerPath, new RoundedRectangle(min, min, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                borderPath.d(borderPath, innerPath, 0);
                            }
                            renderResult = drawScope.b(new PathBorderDraw(0, borderPath, blurInfo));
                        }
                    } else if (outline instanceof LightweightShape) {
                        BorderBrush brush = springAnimator.s;
                        // Filling uses origin 0, the full draw size and the Shared.INSTANCE style;
                        // stroking uses the inset rectangle and a stroke of width min.
                        long rectTopLeft = fillArea ? 0L : topLeft;
                        long rectSize = fillArea ? drawScope.drawContext.c() : borderSize;
                        ShapeStyle style = fillArea ? Shared.INSTANCE : new StrokeSpec(min, 0.0f, 0, 0, 30);
                        renderResult = drawScope.b(new RectBorderDraw(brush, rectTopLeft, rectSize, style));
                    } else {
                        // Any other outline type is reported through ErrorReporter.d and yields a
                        // null result.
                        ErrorReporter.d();
                        renderResult = null;
                    }
                } else {
                    renderResult = drawScope.b(EmptyBorderDraw.q);
                }
                return renderResult;
            case 2:
                long position = ((OffsetUtils) input).a;
                ControllerBase controllerState = (ControllerState) captured;
                // The callback runs only while controllerState.t is set; the position is read but
                // not used.
                if (controllerState.t) {
                    controllerState.u.invoke();
                }
                return xzf.a;
            case 3:
                Throwable error = (Throwable) input;
                ProbeHolder probeHolder = (ProbeHolder) captured;
                fke lazyResource = probeHolder.j;
                // A null Throwable sends no error event; the resource is closed only when
                // lazyResource.a() holds, so getValue() is not reached otherwise.
                if (error != null) {
                    probeHolder.h.G(new ErrorEvent(error));
                }
                if (lazyResource.a()) {
                    ((SuspendProvider) lazyResource.getValue()).close();
                }
                return xzf.a;
            case 4:
                KotlinType receiverParameters = (KotlinType) input;
                return ((ItemMapper) captured).V(receiverParameters);
            case 5:
                DragTarget dragAndDropNode = (DragTarget) input;
                // Only nodes with n set are entered; for the rest the whole subtree is skipped.
                if (dragAndDropNode.n) {
                    Object selfReference = dragAndDropNode.p;
                    // StateChecks.b receives the message when p is still set at the start of a
                    // session; p is cleared either way.
                    if (selfReference != null) {
                        Failures.illegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                    }
                    dragAndDropNode.p = null;
                    r6c handled = (r6c) captured;
                    handled.a = handled.a;
                    return TraversalResult.ContinueTraversal;
                }
                return TraversalResult.SkipSubtreeAndContinueTraversal;
            case 6:
                KotlinType parameters = (KotlinType) input;
                return ((kotlin.jvm.functions.Function1) captured).invoke(parameters).toString();
            case 7:
                ((NodeStack) captured).b((Node) input);
                return Boolean.TRUE;
            case 8:
                return new an4((ModuleRef) ((nd) captured).cache, (DescriptorSource) input);
            case 9:
                List list = (List) input;
                ((ExpressionContext) captured).getClass();
                return ExpressionContext.evaluateAll(list, true);
            case 10:
                List results = (List) input;
                Player player = (Player) captured;
                // At most one restyled copy is appended, and the result is true only when that
                // happened.
                Item item = player.w0().n;
                if (item != null) {
                    Style style = item.a;
                    layoutResult = new Item(new Style(style.a, TextStyles.d(player.p, Flags.f, 0L, null, 0L, 0, 0L, 16777214), style.c, style.d, style.e, style.f, style.g, style.h, style.i, style.j), item.b, item.c);
                    results.add(layoutResult);
                }
                return layoutResult != null;
            case 11:
                int index = ((Number) input).intValue();
                uz3 context = ((Holder) captured).a;
                ClassId classId = ContinuationIntercepts.k(context.b, index);
                boolean isLocal = classId.c;
                Components components = context.a;
                return isLocal ? (ResolvedClass) components.s.b.invoke(new KeyedPair(classId, null)) : ContainerResolver.m(components.b, classId);
            case 12:
                // getAndIncrement returns the value before the increment, so concurrent callers
                // each get a distinct number.
                return Integer.valueOf(((AtomicInteger) ((AppDataManager) captured).dependency).getAndIncrement());
            case 13:
                ((ActivityListener) input).onActivityDestroyed((Activity) captured);
                return xzf.a;
            case 14:
                CallbackHandle handle = (CallbackHandle) input;
                ads_mobile_sdk.fy1 target = (ads_mobile_sdk.fy1) captured;
                // The handle is written while holding target's monitor.
                synchronized (target) {
                    target.e = handle;
                }
                xzf unit = xzf.a;
                return unit;
            default:
                ((lb3) captured).f = (CallbackHandle) input;
                return xzf.a;
        }
    }

    public DispatchLambda(int kind, Object captured) {
        super(1);
        this.kind = kind;
        this.captured = captured;
    }
}
