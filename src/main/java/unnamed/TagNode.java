/*
 * A node in a parsed markup tree. It holds its name through the inherited field a, its attributes
 * in insertion order, a list of children and a parent link. Attribute names are trimmed and may be
 * lowercased, and values are trimmed with control characters turned into spaces. addChild flattens
 * lists and sets the parent link on TagNode children. getText and isEmptyTag walk the children
 * recursively, and setAttributes replaces the attribute map while keeping existing name spellings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class TagNode extends ave {

    public final boolean special;
    /**
     * Keeps insertion order. Because a never overwrites an existing key, the first value added for
     * each name wins.
     */
    public final LinkedHashMap attributes = new LinkedHashMap();
    public final ArrayList children = new ArrayList();
    public boolean emptyContent;
    public boolean lowercaseNames = false;
    public boolean normalizeValues = true;
    public TagNode parent;
    public transient boolean dirty;
    public ArrayList ancestors;
    public boolean omitEndTag;
    public TreeMap sortedAttributes;
    public boolean caseSensitive;
    public l74 cleanerContext;

    public TagNode(String name, boolean special) {
        super(name);
        this.special = special;
    }

    /**
     * Adds one attribute. A null key, a key that is empty after trimming, or a key already present
     * is ignored. For example, a(" Href ", " x\ty ") with lowercaseNames on and caseSensitive off
     * stores "href" = "x y": trim removes the outer spaces, then the inner tab becomes a space.
     */
    @Override
    public final void a(String key, String value) {
        if (key != null) {
            String keyFormatted = key.trim();
            if (!this.caseSensitive && this.lowercaseNames) {
                keyFormatted = keyFormatted.toLowerCase();
            }
            String valueFormatted = value == null ? "" : value;
            if (this.normalizeValues) {
                valueFormatted = valueFormatted.trim();
                valueFormatted = valueFormatted.replaceAll("\\p{Cntrl}", " ");
            }
            // The value is never null here because null became "", so data is null only for an
            // empty or already-present key.
            String data = keyFormatted.length() != 0 && !this.attributes.containsKey(keyFormatted) ? valueFormatted : null;
            if(data != null) {
                this.attributes.put(keyFormatted, valueFormatted);
            }
        }

    }

    /**
     * Returns the name from a, lowercased unless caseSensitive is set; a null name stays null.
     */
    @Override
    public final String b() {
        String result;
        if (this.caseSensitive) {
            result = this.a;
        } else {
            if (this.a == null) {
                return null;
            }
            result = this.a.toLowerCase();
        }

        return result;
    }

    /**
     * A null child is ignored and a List is added element by element, recursively. A qnb
     * contributes its o, or its p when o is null. Any other object that is not an fx0 throws
     * RuntimeException. Only TagNode children get their parent link set, and they are not removed
     * from a previous parent.
     */
    public final void addChild(Object child) {
        if (child != null) {
            if (child instanceof List) {
                this.addChildren((List)child);
            } else {
                if (child instanceof qnb) {
                    qnb view = (qnb)child;
                    this.children.add(view.o != null ? view.o : view.p);
                } else {
                    if (!(child instanceof fx0)) {
                        throw new RuntimeException("Attempted to add invalid child object to TagNode; class=" + child.getClass());
                    }

                    this.children.add((fx0)child);
                    if (child instanceof TagNode) {
                        ((TagNode)child).parent = this;
                    }
                }
            }
        }

    }

    public final void addChildren(List list) {
        if (list != null) {
            for (Object next : list) {
                this.addChild(next);
            }
        }
    }

    /**
     * Copies the attributes with lowercased keys. When keys collide the earlier entry wins, so
     * "ID"=1 followed by "id"=2 yields {"id"=1}.
     */
    public final LinkedHashMap getAttributesLowercased() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();

        for (Object o : this.attributes.entrySet()) {

            if (!linkedHashMap.containsKey(((String) ((Map.Entry) o).getKey()).toLowerCase())) {
                LinkedHashMap linkedHashMap2 = this.attributes;
                String key = ((String) ((Map.Entry) o).getKey()).toLowerCase();
                linkedHashMap.put(key, linkedHashMap2.get(((Map.Entry) o).getKey()));
            }
        }
        return linkedHashMap;
    }

    public final LinkedHashMap copyAttributes(){
        return new LinkedHashMap(this.attributes);
    }

    public TagNode getParent() {
        return this.parent;
    }

    /**
     * Concatenates the text of lv2 children and, recursively, of TagNode children in child order;
     * other child types add nothing.
     */
    public final StringBuilder getText() {
        StringBuilder builder = new StringBuilder();

        for (Object e : this.children) {

            if (e instanceof lv2) {
                builder.append(((lv2)e).a());
            } else if (e instanceof TagNode) {
                builder.append(((TagNode)e).getText());
            }
        }

        return builder;
    }

    /**
     * A case-insensitive linear scan over the attribute names.
     */
    public final boolean hasAttribute(String attName) {
        for (Object e : this.attributes.keySet()) {

            if(((String)e).equalsIgnoreCase(attName)){
                return true;
            }
        }
        return false;
    }

    /**
     * True when emptyContent is set, or when every child is an empty TagNode or an lv2 whose b is
     * true. A node with no children is therefore empty.
     */
    public final boolean isEmptyTag() {
        if (!this.emptyContent) {
            for (Object e : this.children) {

                boolean valid;
                if (e instanceof TagNode) {
                    valid = ((TagNode)e).emptyContent;
                } else {
                    valid = e instanceof lv2 && ((lv2)e).b;
                }

                if (!valid) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * The blank test trims, but removal uses the untrimmed name lowercased, so only that exact key
     * is removed. A null name throws NullPointerException at trim.
     */
    public final void removeAttribute(String attributeName) {
        if (!"".equals(attributeName.trim())) {
            this.attributes.remove(attributeName.toLowerCase());
        }

    }

    public void removeFromParent() {
        if (this.parent != null) {
            // The parent field itself is left set.
            this.parent.children.remove(this);
        }
    }

    /**
     * With lowercaseNames on, the map replaces the attributes as given. Otherwise each incoming
     * name takes the spelling of a current key that matches it ignoring case, the last such key in
     * order. For example, current {"Class"="a"} and map {"class"="b"} give {"Class"="b"}. When two
     * incoming names map to the same key, the first value is kept.
     */
    public final void setAttributes(Map map) {
        done: {
            if (this.lowercaseNames) {
                this.attributes.clear();
                this.attributes.putAll(map);
            } else {
                LinkedHashMap newAttributes = new LinkedHashMap();

                for (Object entry: map.entrySet()){
                    // An interrupt breaks out of done before the clear, so the attributes stay
                    // exactly as they were.
                    if (Thread.currentThread().isInterrupted()) {
                        break done;
                    }

                    String attributeName =  (String)((Map.Entry)entry).getKey();
                    String value = (String)map.get(attributeName);
                    String setAttr = attributeName;

                    if (!this.lowercaseNames) {
                        Set attributeNames = this.attributes.keySet();

                        for (Object name : attributeNames) {
                            if (((String) name).equalsIgnoreCase(attributeName)) {
                                setAttr = (String) name;
                            }
                        }
                    }

                    if (!newAttributes.containsKey(setAttr)) {
                        newAttributes.put(setAttr, value);
                    }
                }

                this.attributes.clear();
                this.attributes.putAll(newAttributes);
            }
        }

    }
}
