/*
 * Names a field together with a map of properties keyed by class, and compares descriptors by both
 * name and map contents.
 */
package encoding;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String str, Map<Class<?>, Object> map) {
        this.name = str;
        this.properties = map;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        if (!this.name.equals(fieldDescriptor.name) || !this.properties.equals(fieldDescriptor.properties)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The name hash is multiplied by 31 and added to the map hash; both inputs are the ones
        // equals compares, so equal descriptors always hash the same.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    public static FieldDescriptor of(String str) {
        // With the empty map, this descriptor equals any other descriptor with the same name and
        // no properties.
        return new FieldDescriptor(str, Collections.emptyMap());
    }

    public final String toString() {
        // Only the property values are printed, not their class keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
