/*
 * Renders a protobuf-lite message as indented text format by reflection. appendMessageFields scans
 * a message's declared methods for setters, has-methods and getters, walks the getters in name
 * order and passes each field it judges present to appendField; unknown fields follow, named by
 * number. appendField recurses: lists and maps fan out per element or entry, nested messages and
 * map entries open a brace block two spaces deeper, strings and byte strings are quoted and
 * escaped, and other values are appended through toString. All output goes into one shared
 * StringBuilder, and each field starts on a new line.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class ProtoTextPrinter {

    /**
     * appendIndent copies from this array in chunks of at most 80 spaces.
     */
    public static final char[] SPACES;

    static {
        char[] array = new char[80];
        Arrays.fill(array, ' ');
        SPACES = array;
    }

    /**
     * rawName is the camelCase part of a getter name, or a number for unknown fields, and it is
     * printed in snake_case.
     */
    public static void appendField(StringBuilder builder, int indent, String rawName, Object value) {
        // Each item prints as a repeated field under the same name, so an empty list prints
        // nothing at all.
        if (value instanceof List) {
            Iterator iterator = ((List) value).iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                appendField(builder, indent, rawName, item);
            }
            return;
        }
        if (!(value instanceof Map)) {
            builder.append('\n');
            appendIndent(builder, indent);
            String fieldName = rawName;
            if (!rawName.isEmpty()) {
                // camelCase to snake_case
                StringBuilder nameBuilder = new StringBuilder();
                // Every capital letter after the first gets an underscore in front of it: "FooBar"
                // becomes "foo_bar" and "URL" becomes "u_r_l"; digits pass unchanged.
                nameBuilder.append(Character.toLowerCase(rawName.charAt(0)));
                for (int i = 1; i < rawName.length(); i++) {
                    char charAt = rawName.charAt(i);
                    if (Character.isUpperCase(charAt)) {
                        nameBuilder.append("_");
                    }
                    nameBuilder.append(Character.toLowerCase(charAt));
                }
                fieldName = nameBuilder.toString();
            }
            builder.append(fieldName);
            if (value instanceof String) {
                builder.append(": \"");
                String str = (String) value;
                boolean hasSingleQuote = false;
                boolean hasBackslash = false;
                boolean hasDoubleQuote = false;
                boolean escapedAsBytes = false;
                for (int i = 0; i < str.length(); i++) {
                    char ch = str.charAt(i);
                    // Only space through tilde pass. Any other character, including all non-ASCII
                    // text, sends the whole string through TextFormatEscaper.escapeBytes, and the quote escaping below is
                    // skipped.
                    if (ch < ' ' || ch > '~') {
                        // Text with non-printable characters is written as escaped bytes
                        str = TextFormatEscaper.escapeBytes(str.getBytes(StandardCharsets.UTF_8));
                        escapedAsBytes = true;
                        break;
                    }
                    if (ch == '\"') {
                        hasDoubleQuote = true;
                    } else if (ch == '\'') {
                        hasSingleQuote = true;
                    } else if (ch == '\\') {
                        hasBackslash = true;
                    }
                }
                // Backslashes are doubled before the quotes are escaped, so the backslashes added
                // for quotes are not doubled again: a'b becomes a\'b.
                if (!escapedAsBytes) {
                    if (hasBackslash) {
                        str = str.replace("\\", "\\\\");
                    }
                    if (hasSingleQuote) {
                        str = str.replace("'", "\\'");
                    }
                    if (hasDoubleQuote) {
                        str = str.replace("\"", "\\\"");
                    }
                }
                builder.append(str);
                builder.append('\"');
                return;
            }
            // ByteString values always go through TextFormatEscaper.escapeBytes, whatever their content.
            if (value instanceof ByteString) {
                builder.append(": \"");
                builder.append(TextFormatEscaper.escapeBytes(((ByteString) value).toByteArray()));
                builder.append('\"');
                return;
            }
            // A nested message prints its fields two spaces deeper, and its closing brace sits on
            // its own line at the outer indent.
            if (value instanceof GeneratedMessageLite) {
                builder.append(" {");
                appendMessageFields((GeneratedMessageLite) value, builder, indent + 2);
                builder.append("\n");
                appendIndent(builder, indent);
                builder.append("}");
                return;
            }
            // A map entry prints as a block holding a key field and a value field.
            if (value instanceof Map.Entry) {
                builder.append(" {");
                int innerIndent = indent + 2;
                Map.Entry entry = (Map.Entry) value;
                appendField(builder, innerIndent, "key", entry.getKey());
                appendField(builder, innerIndent, "value", entry.getValue());
                builder.append("\n");
                appendIndent(builder, indent);
                builder.append("}");
                return;
            }
            // Anything else prints through toString, so Integer 5 under name "count" gives count:
            // 5.
            builder.append(": ");
            builder.append(value);
            return;
        }
        // Each map entry prints as a repeated block under the map's field name, so an empty map
        // prints nothing.
        Iterator entryIterator = ((Map) value).entrySet().iterator();
        while (entryIterator.hasNext()) {
            appendField(builder, indent, rawName, (Map.Entry) entryIterator.next());
        }
    }

    public static void appendIndent(StringBuilder builder, int indent) {
        // An indent of 100 appends 80 spaces and then 20; zero or a negative indent appends
        // nothing.
        while (indent > 0) {
            char[] spaces = SPACES;
            int n = Math.min(80, indent);
            builder.append(spaces, 0, n);
            indent -= n;
        }
    }

    public static void appendMessageFields(GeneratedMessageLite message, StringBuilder builder, int indent) {
        // Setter names are kept only to decide which getters count as fields.
        HashSet setterMethods = new HashSet();
        HashMap boolMethods = new HashMap();
        // The TreeMap orders getters by method name, so fields print alphabetically by getter
        // name.
        TreeMap getterMethods = new TreeMap();
        Method[] methods = message.getClass().getDeclaredMethods();
        for (Method method : methods) {
            // Static methods and names shorter than three characters are skipped; "set" names are
            // recorded whatever their visibility or parameters.
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    setterMethods.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers())) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    if (parameterTypes.length == 0) {
                        if (method.getName().startsWith("has")) {
                            boolMethods.put(method.getName(), method);
                        } else if (method.getName().startsWith("get")) {
                            getterMethods.put(method.getName(), method);
                        }
                    }
                }
            }
        }
        Iterator iterator = getterMethods.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String upperField = ((String) entry.getKey()).substring(3);
            // getFooList returning java.util.List prints as repeated field "Foo", while
            // getFooOrBuilderList and a bare getList are excluded.
            if (upperField.endsWith("List") && !upperField.endsWith("OrBuilderList") && !upperField.equals("List")) {
                String listName = upperField.substring(0, upperField.length() - 4);
                Method listGetter = (Method) entry.getValue();
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    // continue skips the singular-field checks for a getter already printed as a
                    // list.
                    appendField(builder, indent, listName, GeneratedMessageLite.invokeOrDie(listGetter, message));
                    continue;
                }
            }
            if (upperField.endsWith("Map") && !upperField.equals("Map")) {
                String mapName = upperField.substring(0, upperField.length() - 3);
                Method mapGetter = (Method) entry.getValue();
                // getFooMap prints as map field "Foo" only when it returns java.util.Map, is
                // public and is not @Deprecated.
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    appendField(builder, indent, mapName, GeneratedMessageLite.invokeOrDie(mapGetter, message));
                    continue;
                }
            }
            String setMethod = "set".concat(upperField);
            // A field needs a matching setter, and getFooBytes is skipped when getFoo also exists:
            // with getName and getNameBytes, only "name" prints.
            if (setterMethods.contains(setMethod) && (!upperField.endsWith("Bytes") || !getterMethods.containsKey("get".concat(upperField.substring(0, upperField.length() - 5))))) {
                Method getter = (Method) entry.getValue();
                String hasMethod = "has".concat(upperField);
                if (getter != null) {
                    Object accessorValue = GeneratedMessageLite.invokeOrDie(getter, message);
                    boolean isSet = false;
                    // Without a has-method, a field is printed only when it differs from its default
                    if (boolMethods.containsKey(hasMethod)) {
                        Method hasGetter = (Method) boolMethods.get(hasMethod);
                        if (hasGetter != null) {
                            if ((Boolean) GeneratedMessageLite.invokeOrDie(hasGetter, message)) {
                                isSet = true;
                            }
                        }
                    } else if (accessorValue instanceof Boolean) {
                        if (((Boolean) accessorValue).booleanValue()) {
                            isSet = true;
                        }
                    } else if (accessorValue instanceof Integer) {
                        if (((Integer) accessorValue).intValue() != 0) {
                            isSet = true;
                        }
                    } else if (accessorValue instanceof Float) {
                        // The raw-bits test prints -0.0f and NaN but skips +0.0f; doubles below
                        // follow the same rule.
                        if (Float.floatToRawIntBits(((Float) accessorValue).floatValue()) != 0) {
                            isSet = true;
                        }
                    } else if (accessorValue instanceof Double) {
                        if (Double.doubleToRawLongBits(((Double) accessorValue).doubleValue()) != 0) {
                            isSet = true;
                        }
                    } else if (accessorValue instanceof String) {
                        if (!accessorValue.equals("")) {
                            isSet = true;
                        }
                    } else if (accessorValue instanceof ByteString) {
                        if (!accessorValue.equals(ByteString.EMPTY)) {
                            isSet = true;
                        }
                    } else {
                        if (accessorValue instanceof AbstractMessageLite) {
                            // The value is printed only when it is not the very object returned by
                            // dynamicMethod(6) (the default instance), compared by identity.
                            Object defaultInstance = ((GeneratedMessageLite) accessorValue).dynamicMethod(6);
                            if (accessorValue != ((GeneratedMessageLite) defaultInstance)) {
                                isSet = true;
                            }
                        } else {
                            if (accessorValue instanceof Enum) {
                                // An enum with ordinal 0 counts as unset.
                                if (((Enum) accessorValue).ordinal() != 0) {
                                    isSet = true;
                                }
                            } else {
                                // A value of any other type always prints.
                                isSet = true;
                            }
                        }
                    }
                    if (isSet) {
                        appendField(builder, indent, upperField, accessorValue);
                    }
                }
            }
        }
        UnknownFieldSetLite unknownFields = message.unknownFields;
        if (unknownFields != null) {
            for (int index = 0; index < unknownFields.a; index++) {
                // Each unknown field's name is b[index] >>> 3, which drops the low three bits: 26
                // gives "3".
                appendField(builder, indent, String.valueOf(unknownFields.b[index] >>> 3), unknownFields.c[index]);
            }
        }
    }
}
