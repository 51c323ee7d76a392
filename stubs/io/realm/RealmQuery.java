// Stand-in for Realm (io.realm.RealmQuery): conditions on the fields of stored objects, named by their Realm
// field names; a dotted name such as "publisher.id" follows links (and lists: any element may match).
// Conditions are joined by "and"; or() starts an alternative, beginGroup()/endGroup() bracket, not() negates.
package io.realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Deque<Group> groups = new LinkedList<>();
    private boolean negateNext;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(new Group());
    }

    // ---------------------------------------------------------------- conditions

    static final int EQUAL = 0;
    static final int NOT_EQUAL = 1;
    static final int GREATER = 2;
    static final int GREATER_OR_EQUAL = 3;
    static final int LESS = 4;
    static final int LESS_OR_EQUAL = 5;
    static final int CONTAINS = 6;
    static final int BEGINS_WITH = 7;
    static final int ENDS_WITH = 8;
    static final int IN = 9;
    static final int IS_NULL = 10;
    static final int IS_NOT_NULL = 11;
    static final int IS_EMPTY = 12;
    static final int IS_NOT_EMPTY = 13;

    /** One condition, or a bracketed group of alternatives. */
    static final class Condition {
        final String path;
        final int op;
        final Object argument;
        final Case casing;
        final Group group;
        final boolean negated;

        Condition(String path, int op, Object argument, Case casing, Group group, boolean negated) {
            this.path = path;
            this.op = op;
            this.argument = argument;
            this.casing = casing;
            this.group = group;
            this.negated = negated;
        }

        boolean matches(RealmStore store, Object object) {
            boolean result;
            if (group != null) {
                result = group.matches(store, object);
            } else {
                result = false;
                for (Object value : values(store, object, path)) {
                    if (test(value)) {
                        result = true;
                        break;
                    }
                }
            }
            return negated != result;
        }

        private boolean test(Object value) {
            switch (op) {
                case EQUAL:
                    return equal(value, argument, casing);
                case NOT_EQUAL:
                    return !equal(value, argument, casing);
                case GREATER:
                    return value != null && compare(value, argument) > 0;
                case GREATER_OR_EQUAL:
                    return value != null && compare(value, argument) >= 0;
                case LESS:
                    return value != null && compare(value, argument) < 0;
                case LESS_OR_EQUAL:
                    return value != null && compare(value, argument) <= 0;
                case CONTAINS:
                    return value != null && fold(value, casing).contains(fold(argument, casing));
                case BEGINS_WITH:
                    return value != null && fold(value, casing).startsWith(fold(argument, casing));
                case ENDS_WITH:
                    return value != null && fold(value, casing).endsWith(fold(argument, casing));
                case IN:
                    for (Object candidate : (Object[]) argument) {
                        if (equal(value, candidate, casing)) {
                            return true;
                        }
                    }
                    return false;
                case IS_NULL:
                    return value == null;
                case IS_NOT_NULL:
                    return value != null;
                case IS_EMPTY:
                    return value != null && (value instanceof String ? ((String) value).isEmpty() : ((List<?>) value).isEmpty());
                case IS_NOT_EMPTY:
                    return value != null && (value instanceof String ? !((String) value).isEmpty() : !((List<?>) value).isEmpty());
                default:
                    throw new IllegalStateException("Unknown condition " + op);
            }
        }
    }

    /** Alternatives ("or"), each a list of conditions that must all hold ("and"). */
    static final class Group {
        final List<List<Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<Condition>());
        }

        boolean matches(RealmStore store, Object object) {
            for (List<Condition> conditions : alternatives) {
                boolean all = true;
                for (Condition condition : conditions) {
                    if (!condition.matches(store, object)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }

        Group copy() {
            Group copy = new Group();
            copy.alternatives.clear();
            for (List<Condition> conditions : alternatives) {
                copy.alternatives.add(new ArrayList<>(conditions));
            }
            return copy;
        }
    }

    /** The values at the end of a dotted field path; a null link gives null, a list gives each element's value. */
    static List<Object> values(RealmStore store, Object object, String path) {
        List<Object> current = new ArrayList<>();
        current.add(object);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object holder : current) {
                if (holder == null) {
                    next.add(null);
                    continue;
                }
                Object value = store.value(holder, names[i]);
                if (value instanceof RealmList && i < names.length - 1) {
                    next.addAll((RealmList<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    static boolean equal(Object value, Object argument, Case casing) {
        if (value == null || argument == null) {
            return value == argument;
        }
        if (value instanceof String && argument instanceof String) {
            return casing == Case.INSENSITIVE ? ((String) value).equalsIgnoreCase((String) argument) : value.equals(argument);
        }
        if ((value instanceof Number || value instanceof Date) && (argument instanceof Number || argument instanceof Date)) {
            return compare(value, argument) == 0;
        }
        return value.equals(argument);
    }

    static int compare(Object value, Object argument) {
        if (value instanceof Date) {
            value = ((Date) value).getTime();
        }
        if (argument instanceof Date) {
            argument = ((Date) argument).getTime();
        }
        if (value instanceof Number && argument instanceof Number) {
            if (isIntegral(value) && isIntegral(argument)) {
                return Long.compare(((Number) value).longValue(), ((Number) argument).longValue());
            }
            return Double.compare(((Number) value).doubleValue(), ((Number) argument).doubleValue());
        }
        if (value instanceof Boolean && argument instanceof Boolean) {
            return ((Boolean) value).compareTo((Boolean) argument);
        }
        if (value instanceof String && argument instanceof String) {
            // letters in alphabetical order, an upper-case letter before its lower-case one ("A a B b")
            int result = ((String) value).compareToIgnoreCase((String) argument);
            return result != 0 ? result : ((String) value).compareTo((String) argument);
        }
        throw new IllegalArgumentException("Cannot compare " + value.getClass().getSimpleName() + " with "
                + argument.getClass().getSimpleName());
    }

    private static boolean isIntegral(Object number) {
        return number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
    }

    private static String fold(Object value, Case casing) {
        String string = String.valueOf(value);
        return casing == Case.INSENSITIVE ? string.toLowerCase(Locale.US) : string;
    }

    /**
     * Realm rejects an unknown field name, or a value of the wrong type for the field, with
     * IllegalArgumentException as soon as the condition is added; this stub checks only that a
     * name is given, so an unknown field throws from RealmStore.value, and a mismatched comparison
     * from compare, only when results are first read.
     */
    private RealmQuery<E> add(String path, int op, Object argument, Case casing) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Non-empty field name required.");
        }
        groups.peek().alternatives.get(groups.peek().alternatives.size() - 1)
                .add(new Condition(path, op, argument, casing, null, negateNext));
        negateNext = false;
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, EQUAL, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return add(fieldName, EQUAL, value, casing);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, EQUAL, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, EQUAL, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, EQUAL, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return add(fieldName, EQUAL, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, NOT_EQUAL, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return add(fieldName, NOT_EQUAL, value, Case.SENSITIVE);
    }

    /**
     * Realm throws IllegalArgumentException when the array of values is null or empty; this stub
     * accepts an empty array, and the condition then matches no object.
     */
    public RealmQuery<E> in(String fieldName, String[] values) {
        return add(fieldName, IN, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return add(fieldName, IN, values, Case.SENSITIVE);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return add(fieldName, GREATER, value, Case.SENSITIVE);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return add(fieldName, GREATER, value, Case.SENSITIVE);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return add(fieldName, GREATER_OR_EQUAL, value, Case.SENSITIVE);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return add(fieldName, LESS, value, Case.SENSITIVE);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return add(fieldName, LESS, value, Case.SENSITIVE);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return add(fieldName, LESS_OR_EQUAL, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, CONTAINS, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return add(fieldName, CONTAINS, value, casing);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return add(fieldName, BEGINS_WITH, value, casing);
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, IS_NULL, null, Case.SENSITIVE);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, IS_NOT_NULL, null, Case.SENSITIVE);
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        return add(fieldName, IS_EMPTY, null, Case.SENSITIVE);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return add(fieldName, IS_NOT_EMPTY, null, Case.SENSITIVE);
    }

    public RealmQuery<E> beginGroup() {
        Group group = new Group();
        groups.peek().alternatives.get(groups.peek().alternatives.size() - 1)
                .add(new Condition(null, EQUAL, null, null, group, negateNext));
        negateNext = false;
        groups.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        groups.pop();
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    // ---------------------------------------------------------------- results

    Group snapshot() {
        if (groups.size() > 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        return deepCopy(groups.peek());
    }

    private static Group deepCopy(Group group) {
        Group copy = group.copy();
        for (List<Condition> conditions : copy.alternatives) {
            for (int i = 0; i < conditions.size(); i++) {
                Condition condition = conditions.get(i);
                if (condition.group != null) {
                    conditions.set(i, new Condition(null, EQUAL, null, null, deepCopy(condition.group), condition.negated));
                }
            }
        }
        return copy;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, snapshot(), new String[0], new Sort[0]);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return findAllSorted(new String[] { fieldName }, new Sort[] { sortOrder });
    }

    public RealmResults<E> findAllSorted(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames == null || sortOrders == null || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        return new RealmResults<>(realm, clazz, snapshot(), fieldNames.clone(), sortOrders.clone());
    }

    public E findFirst() {
        List<E> rows = findAll().rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return findAll().size();
    }

    public Number max(String fieldName) {
        return findAll().max(fieldName);
    }

    public Number min(String fieldName) {
        return findAll().min(fieldName);
    }

    public Number sum(String fieldName) {
        return findAll().sum(fieldName);
    }
}
