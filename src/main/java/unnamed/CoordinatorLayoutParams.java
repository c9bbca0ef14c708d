/*
 * Layout parameters for a child of a coordinator layout, holding gravity, anchor, keyline, inset
 * and dodge settings plus an attached behavior. The xml constructor reads these attributes and,
 * when a behavior class name is present, resolves it to a full class name, creates it through its
 * (Context, AttributeSet) constructor, caching that constructor per thread by name, and attaches
 * it. setBehavior swaps behaviors, detaching the old one before attaching the new one. The other
 * constructors start from a size or a source layout and set the coordinator fields to the same
 * defaults.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gi.elmundo.main.R;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
   /** Behavior constructors resolved so far on this thread, keyed by class name. */
   static final ThreadLocal<Map<String, Constructor>> behaviorConstructors = new ThreadLocal<>();
   /** Signature of the constructor a behavior named in xml must have. */
   static final Class<?>[] BEHAVIOR_CONSTRUCTOR_PARAMS = new Class<?>[]{Context.class, AttributeSet.class};

   public int offsetX;
   public int offsetY;
   /**
    * Not set by any constructor; these references start as null.
    */
   public View anchorView;
   public View dependencyView;
   /**
    * Read through isFlagSet with type 0.
    */
   public boolean dodged;
   /**
    * Read through isFlagSet with type 1.
    */
   public boolean inset;
   public boolean laidOut;
   /**
    * Becomes true when xml has a behavior attribute, even an empty one, or when setBehavior
    * installs a different behavior.
    */
   public boolean mBehaviorResolved;
   public int gravity;
   public int insetEdge;
   /**
    * Stays -1 when the xml attribute is absent.
    */
   public int keyline;
   /**
    * Stays -1 when no anchor resource is given, matching the getResourceId default.
    */
   public int anchorId;
   public int dodgeGravity;
   public int insetGravity;
   /**
    * Final and allocated in every constructor, so it is never null.
    */
   public final Rect insetRect;
   public LayoutBehavior behavior;

   public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.mBehaviorResolved = false;
      this.gravity = 0;
      this.insetEdge = 0;
      this.keyline = -1;
      this.anchorId = -1;
      this.dodgeGravity = 0;
      this.insetGravity = 0;
      // Allocated before the attributes are read because the field is final and the xml path must
      // also set it.
      this.insetRect = new Rect();
      // The indexes below are positions in R.styleable.CoordinatorLayout_Layout. A wrong index silently
      // reads another attribute's value.
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CoordinatorLayout_Layout);
      // The defaults passed here match the field defaults above, so a missing attribute leaves the
      // same value as the other constructors.
      this.gravity = array.getInteger(0, 0);
      this.anchorId = array.getResourceId(1, -1);
      this.insetEdge = array.getInteger(2, 0);
      this.keyline = array.getInteger(6, -1);
      this.dodgeGravity = array.getInt(5, 0);
      this.insetGravity = array.getInt(4, 0);
      // If the attribute exists but is empty, the flag is still true while behavior stays null.
      this.mBehaviorResolved = array.hasValue(3);
      if (this.mBehaviorResolved) {
         String name = array.getString(3);
         LayoutBehavior parsed = null;
         // An empty name skips class loading, so parsed stays null.
         if (!TextUtils.isEmpty(name)) {
            // Resolve relative class names against the app or widget package
            if (name.startsWith(".")) {
               // A leading dot is relative to the app package: ".MyBehavior" in package "app.pkg"
               // becomes "app.pkg.MyBehavior".
               name = context.getPackageName() + name;
            } else if (name.indexOf('.') < 0) {
               // getPackage can return null, in which case the bare name is left as is.
               String widgetPackage = CoordinatorLayout.class.getPackage() != null ? CoordinatorLayout.class.getPackage().getName() : null;
               if (!TextUtils.isEmpty(widgetPackage)) {
                  name = widgetPackage + "." + name;
               }
            }

            try {
               ThreadLocal constructors = behaviorConstructors;
               // The map belongs to this thread and is created on first use, so it is read and
               // filled without locking.
               Map map = (Map) constructors.get();
               if (map == null) {
                  map = new HashMap<>();
                  constructors.set(map);
               }

               Constructor constructor = (Constructor) map.get(name);
               if (constructor == null) {
                  // The class is loaded but not initialized here, and getConstructor only finds a
                  // public constructor with exactly (Context, AttributeSet).
                  constructor = Class.forName(name, false, context.getClassLoader())
                        .getConstructor(BEHAVIOR_CONSTRUCTOR_PARAMS);
                  // Only the constructor lookup is cached; every params object still gets its own
                  // new behavior instance.
                  constructor.setAccessible(true);
                  map.put(name, constructor);
               }

               parsed = (LayoutBehavior) constructor.newInstance(context, attrs);
            } catch (Exception e) {
               // Any failure, including a missing class, a missing constructor, a constructor that
               // throws or a class that is not a LayoutBehavior, becomes one RuntimeException
               // naming the resolved class.
               throw new RuntimeException("Could not inflate Behavior subclass ".concat(name), e);
            }
         }

         this.behavior = parsed;
      }

      // Recycled only after every attribute, including the behavior name, has been read.
      array.recycle();
      if (this.behavior != null) {
         // The behavior is attached last, so its hook sees every field already filled in from xml.
         this.behavior.onAttachedToLayoutParams(this);
      }
   }

   /**
    * Type 0 returns dodged, type 1 returns inset, and any other type returns false.
    */
   public final boolean isFlagSet(int type) {
      if (type != 0) {
         if (type != 1) {
            return false;
         }
         return this.inset;
      }
      return this.dodged;
   }

   public final void setBehavior(LayoutBehavior newBehavior) {
      LayoutBehavior current = this.behavior;
      // Passing the behavior that is already set does nothing, and mBehaviorResolved is not
      // touched in that case.
      if (current != newBehavior) {
         if (current != null) {
            current.onDetachedFromLayoutParams();
         }
         // Passing null detaches the old behavior and still marks the behavior as resolved.
         this.behavior = newBehavior;
         this.mBehaviorResolved = true;
         if (newBehavior != null) {
            newBehavior.onAttachedToLayoutParams(this);
         }
      }
   }

   public CoordinatorLayoutParams() {
      // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
      super(-2, -2);
      this.mBehaviorResolved = false;
      this.gravity = 0;
      this.insetEdge = 0;
      this.keyline = -1;
      this.anchorId = -1;
      this.dodgeGravity = 0;
      this.insetGravity = 0;
      this.insetRect = new Rect();
   }

   public CoordinatorLayoutParams(CoordinatorLayoutParams source) {
      // Only the values the parent constructor copies come from source; the coordinator fields
      // below take their defaults.
      super(source);
      this.mBehaviorResolved = false;
      this.gravity = 0;
      this.insetEdge = 0;
      this.keyline = -1;
      this.anchorId = -1;
      this.dodgeGravity = 0;
      this.insetGravity = 0;
      this.insetRect = new Rect();
   }

   public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams source) {
      super(source);
      this.mBehaviorResolved = false;
      this.gravity = 0;
      this.insetEdge = 0;
      this.keyline = -1;
      this.anchorId = -1;
      this.dodgeGravity = 0;
      this.insetGravity = 0;
      this.insetRect = new Rect();
   }

   public CoordinatorLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
      this.mBehaviorResolved = false;
      this.gravity = 0;
      this.insetEdge = 0;
      this.keyline = -1;
      this.anchorId = -1;
      this.dodgeGravity = 0;
      this.insetGravity = 0;
      this.insetRect = new Rect();
   }
}
