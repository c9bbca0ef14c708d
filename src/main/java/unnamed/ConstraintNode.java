package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * A node in a tree of anchors. Each node has at most one parent, and that parent lists it in its
 * children set. connect adds this node to the target's set, and disconnect removes it again.
 */
public final class ConstraintNode {
   
   public int size;
   public boolean hasSize;
   public ConstraintNode parent;
   public HashSet children = null;
   public int startOffset = 0;
   /**
    * Integer.MIN_VALUE marks endOffset as unset; getResolvedOffset then falls back to startOffset.
    */
   public int endOffset = Integer.MIN_VALUE;
   public final LayoutWidget owner;
   public final int type;
   public ResettableCache pending; 
   
   
   public ConstraintNode(LayoutWidget widget, int anchorType) {
      owner = widget;
      type = anchorType;
   }
   
   /**
    * Conecta este anchor a {@param target}.
    * Equivale a llamar a `connect(target, startOffset, Integer.MIN_VALUE, false);`.
    * 
    * @param target el ancla objetivo (puede ser null)
    * @param startOffset offset inicial
    */
   public final void attach(ConstraintNode target, int startOffset) {
      connect(target, startOffset, Integer.MIN_VALUE, false);
   }
   
   /**
    * Conecta este anchor a {@param target} con offsets de inicio y final.
    * 
    * @param target el objetivo (puede ser null para desconectar)
    * @param start offset inicial
    * @param endOffset offset final (Integer.MIN_VALUE si no se usa)
    * @param force si true, se ignoran restricciones de compatibilidad
    * @return true si la conexión fue exitosa
    */
   public final boolean connect(ConstraintNode target, int start, int endOffset, boolean force) {
      // A null target counts as success. It also clears this node's offsets, size and children
      // through disconnect.
      if (target == null) {
         disconnect();
         return true;
      }
      
      // With force set, canConnectTo is skipped, so any pair of types can be linked.
      if (!force && !canConnectTo(target)) {
         return false;
      }
      
      // Establecer relación
      parent = target;
      // The set is created lazily. A null set means no children, and disconnect restores null when
      // the set empties.
      if (target.children == null) {
         target.children = new HashSet<>();
      }
      if (parent.children != null) {
         parent.children.add(this);
      }
      startOffset = start;
      this.endOffset = endOffset;
      return true;
   }
   
   /**
    * Recorre los hijos de este anchor y dispacha el cálculo a sus widgets owners.
    */
   public final void dispatchToChildren(int depth, ConstraintGroup root, ArrayList cache) {
      if (children != null) {
         Iterator it = children.iterator();
         while (it.hasNext()) {
            ConstraintNode child = (ConstraintNode) it.next();
            // Children are visited in HashSet order, not in connection order. Each child's owner
            // gets the same depth, cache and root.
            androidx.constraintlayout.core.widgets.analyzer.Grouping.findDependents(child.owner, depth, cache, root);
         }
      }
   }
   
   public final int getSize() {
      // Until setSize has been called, this reads as 0 whatever the size field holds.
      return hasSize ? this.size : 0;
   }
   
   /**
    * Calcula el offset resuelto para este anchor.
    * Si la visibilidad del owner es 8, devuelve 0.
    * Si la del owner del parent también es 8 y hay endOffset, retorna endOffset.
    */
   public final int getResolvedOffset() {
      // endOffset wins only when it is set and the parent's owner also has visibility 8. Example:
      // startOffset 16 and endOffset 4 give 4 in that case, and 16 otherwise.
      if (owner.visibility == 8) {
         return 0;
      } else if (endOffset == Integer.MIN_VALUE || parent == null || parent.owner.visibility != 8) {
         return startOffset;
      }
      return endOffset;
   }
   
   /**
    * Devuelve el anchor del owner asociado al type de este nodo, o null si no hay ninguno.
    * Usa ErrorLogger2.kindOf(type) para mapear el type a la categoría del anchor.
    */
   public final ConstraintNode getAnchor() {
      int type = this.type;
      // Only categories 1 to 4 map to one of the owner's side anchors.
      int ordinal = ErrorLogger2.kindOf(type);
      switch (ordinal) {
         case 0:
            return null;
            
         case 1:
            return owner.leftAnchor;
            
         case 2:
            return owner.topAnchor;
            
         case 3:
            return owner.rightAnchor;
            
         case 4:
            return owner.bottomAnchor;
            
         case 5:
         case 6:
         case 7:
         case 8:
            return null;
            
         default:
            // An unknown category is reported with the type's name and yields null.
            Registry.check(ParcelUtils2.typeName(type));
            return null;
      }
   }
   
   /**
    * Indica si este nodo tiene al menos un hijo cuyo anchor correspondiente tiene parent.
    */
   public final boolean hasResolvedChild() {
      if (children != null) {
         Iterator it = children.iterator();
         while (it.hasNext()) {
            ConstraintNode child = (ConstraintNode) it.next();
            ConstraintNode packet = child.getAnchor();
            if (packet.hasParent()) {
               return true;
            }
         }
      }
      return false;
   }
   
   /**
    * Indica si este nodo ya tiene un parent asignado.
    */
   public final boolean hasParent() {
      return parent != null;
   }
   
   /**
    * Valida si el nodo actual puede conectarse a {@param node}.
    * Si el objetivo es un Guideline se admiten algunos types adicionales.
    */
   public final boolean canConnectTo(ConstraintNode node) {
      if (node != null) {
         LayoutWidget widget = node.owner;
         int bag = node.type;
         int type = this.type;
         // Equal types always match, except type 6, which needs hasBaseline on both owners.
         if (bag == type) {
            // Type 6 solo se conecta si ambos widgets lo admiten
            if (type == 6 && (!widget.hasBaseline || !owner.hasBaseline)) {
               return false;
            }
         } else {
            int n = ErrorLogger2.kindOf(type);
            // The switch uses the category of this node's type, but each case tests the target's
            // raw type.
            switch (n) {
               case 0:
               case 7:
               case 8:
                  return false;
               case 1:
               case 3:
                  // Only target types 2 or 4 match here. A Guideline target also accepts type 8.
                  boolean match = bag == 2 || bag == 4;
                  if (widget instanceof Guideline) {
                     if (!match && bag != 8) {
                        return false;
                     }
                  } else {
                     return match;
                  }
                  break;
                  
               case 2:
               case 4:
                  // Only target types 3 or 5 match here. A Guideline target also accepts type 9.
                  boolean condition = bag == 3 || bag == 5;
                  if (widget instanceof Guideline) {
                     if (!condition && bag != 9) {
                        return false;
                     }
                  } else {
                     return condition;
                  }
                  break;
                  
               case 5:
                  // Category 5 rejects target types 2 and 4 and accepts every other type.
                  if (bag == 2 || bag == 4) {
                     return false;
                  }
                  break;
                  
               case 6:
                  // Category 6 rejects target types 6, 8 and 9.
                  if (bag != 6 && bag != 8 && bag != 9) {
                     break;
                  }
                  return false;
                  
               default:
                  Registry.check(ParcelUtils2.typeName(type));
                  return false;
            }
         }
         return true;
      }
      return false;
   }
   
   /**
    * Desconecta este anchor de su parent y limpia offsets y sizes.
    */
   public final void disconnect() {
      // The parent's set is dropped once empty, so a null set stays the only way to say "no
      // children".
      if (parent != null && parent.children != null) {
         parent.children.remove(this);
         if (parent.children.size() == 0) {
            parent.children = null;
         }
      }
      // The children set is dropped, but each child's parent field still points at this node.
      children = null;
      parent = null;
      startOffset = 0;
      endOffset = Integer.MIN_VALUE;
      hasSize = false;
      size = 0;
   }
   
   /**
    * Crea el contenedor `pending` o lo reinicia si ya existe.
    */
   public final void resetPending() {
      ResettableCache cache = pending;
      // An existing cache is reset in place, so other holders of the same reference see the reset.
      if (cache == null) {
         pending = new ResettableCache(1);
      } else {
         cache.reset();
      }
   }
   
   /**
    * Establece tamaño explícito para este anchor/nivel.
    */
   public final void setSize(int v) {
      size = v;
      // Setting the flag makes getSize return v, even when v is 0.
      hasSize = true;
   }
   
   @Override
   public final String toString() {
      // Produces "debugName:typeName".
      String owner = this.owner.debugName;
      String type = ParcelUtils2.typeName(this.type);
      return owner + ":" + type;
   }
}
