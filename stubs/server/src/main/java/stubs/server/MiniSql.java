/*
 * Stand-in for the back-end server of the app, written from the app's calls: the database behind
 * the on-premises RunSqlRequest call. It keeps seeded tables in memory and answers the small
 * SELECT dialect that form SQL controls use (SELECT [TOP n] cols FROM table [WHERE ...]
 * [ORDER BY ...], with =, <>, <, >, <=, >=, LIKE, IN, IS [NOT] NULL, AND, OR, NOT and
 * @parameters bound from the request, never spliced into the text). A stored procedure is a
 * named SELECT of the same dialect.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MiniSql {
    private final Map<String, List<Map<String, Object>>> tables = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, String> procedures = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    private static final Pattern TOKEN = Pattern.compile(
            "\\s*(?:('(?:[^']|'')*')|(@\\w+)|(\\[[^\\]]+\\](?:\\.\\[[^\\]]+\\])*|[A-Za-z_][\\w.]*)|(-?\\d+(?:\\.\\d+)?)|(<>|!=|<=|>=|[=<>,*()]))");

    private List<String> tokens;
    private int pos;
    private Map<String, Object> params;

    synchronized void addTable(String name, List<Map<String, Object>> rows) {
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> row = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, Object> e : r.entrySet()) {
                Object v = e.getValue();
                // JSON seeds give every number as a double; keep whole numbers whole
                if (v instanceof Double && (Double) v == Math.rint((Double) v) && !((Double) v).isInfinite()) v = ((Double) v).longValue();
                row.put(e.getKey(), v);
            }
            copy.add(row);
        }
        tables.put(name, copy);
    }

    synchronized void addProcedure(String name, String select) {
        procedures.put(name, select);
    }

    synchronized List<Map<String, Object>> procedure(String name, Map<String, Object> parameters) {
        String select = procedures.get(bare(name));
        if (select == null) throw new IllegalArgumentException("Could not find stored procedure '" + name + "'");
        return query(select, parameters);
    }

    synchronized List<Map<String, Object>> query(String sql, Map<String, Object> parameters) {
        tokens = new ArrayList<>();
        String text = sql.trim().replaceAll(";\\s*$", "");
        Matcher m = TOKEN.matcher(text);
        int at = 0;
        while (at < text.length()) {
            if (!m.find(at) || m.start() != at) throw new IllegalArgumentException("Incorrect syntax near '" + text.substring(at) + "'");
            tokens.add(m.group().trim());
            at = m.end();
        }
        pos = 0;
        params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        params.putAll(parameters);

        // Only SELECT is answered here. An INSERT, UPDATE, DELETE or EXEC text fails with
        // "expected SELECT", where SQL Server would run the statement.
        expect("SELECT");
        // DISTINCT is read and then ignored, so duplicate rows stay in the result. SQL would
        // remove them.
        if (peek("DISTINCT")) pos++;
        int top = Integer.MAX_VALUE;
        if (peek("TOP")) {
            pos++;
            top = Integer.parseInt(next());
        }
        List<String[]> columns = new ArrayList<>();
        do {
            String c = next();
            String alias = c;
            if (peek("AS")) {
                pos++;
                alias = next();
            }
            columns.add(new String[]{bare(c), bare(alias)});
        } while (accept(","));
        expect("FROM");
        String table = bare(next());
        List<Map<String, Object>> rows = tables.get(table);
        if (rows == null) throw new IllegalArgumentException("Invalid object name '" + table + "'");
        Predicate<Map<String, Object>> where = r -> true;
        if (accept("WHERE")) where = or();
        Comparator<Map<String, Object>> order = null;
        if (accept("ORDER")) {
            expect("BY");
            do {
                String col = bare(next());
                Comparator<Map<String, Object>> c = (a, b) -> compare(a.get(col), b.get(col));
                if (accept("DESC")) c = c.reversed();
                else accept("ASC");
                order = order == null ? c : order.thenComparing(c);
            } while (accept(","));
        }
        if (pos < tokens.size()) throw new IllegalArgumentException("Incorrect syntax near '" + tokens.get(pos) + "'");

        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> r : rows) if (where.test(r)) hits.add(r);
        if (order != null) hits.sort(order);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : hits) {
            if (out.size() >= top) break;
            Map<String, Object> o = new LinkedHashMap<>();
            for (String[] c : columns) {
                if (c[0].equals("*")) o.putAll(r);
                else o.put(c[1], r.get(c[0]));
            }
            out.add(o);
        }
        return out;
    }

    private Predicate<Map<String, Object>> or() {
        Predicate<Map<String, Object>> p = and();
        while (accept("OR")) p = p.or(and());
        return p;
    }

    private Predicate<Map<String, Object>> and() {
        Predicate<Map<String, Object>> p = condition();
        while (accept("AND")) p = p.and(condition());
        return p;
    }

    private Predicate<Map<String, Object>> condition() {
        // NOT simply negates the inner predicate, and any comparison with NULL gives false. So NOT
        // (Col = 1) keeps rows whose Col is NULL, where SQL's three-valued logic would leave them
        // out.
        if (accept("NOT")) return condition().negate();
        if (accept("(")) {
            Predicate<Map<String, Object>> p = or();
            expect(")");
            return p;
        }
        String left = next();
        if (accept("IS")) {
            boolean not = accept("NOT");
            expect("NULL");
            return r -> (value(left, r) == null) != not;
        }
        boolean not = accept("NOT");
        if (accept("IN")) {
            expect("(");
            List<String> items = new ArrayList<>();
            do items.add(next()); while (accept(","));
            expect(")");
            return r -> {
                boolean in = false;
                // compare treats two nulls as equal, so NULL IN (NULL) is true here. A NULL value
                // under NOT IN also passes when no item matches it. In SQL both tests are unknown
                // and drop the row.
                for (String i : items) in |= compare(value(left, r), value(i, r)) == 0;
                return in != not;
            };
        }
        if (accept("LIKE")) {
            String right = next();
            return r -> {
                Object l = value(left, r), v = value(right, r);
                if (l == null || v == null) return false;
                String rx = ("\\Q" + v + "\\E").replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q");
                return Pattern.compile(rx, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(l.toString()).matches() != not;
            };
        }
        String op = next();
        String right = next();
        return r -> {
            Object l = value(left, r), v = value(right, r);
            if (l == null || v == null) return false;
            int c = compare(l, v);
            switch (op) {
                case "=": return c == 0;
                case "<>": case "!=": return c != 0;
                case "<": return c < 0;
                case ">": return c > 0;
                case "<=": return c <= 0;
                case ">=": return c >= 0;
                default: throw new IllegalArgumentException("Incorrect syntax near '" + op + "'");
            }
        };
    }

    /** A literal, a bound @parameter or a column of the row. */
    private Object value(String token, Map<String, Object> row) {
        if (token.startsWith("'")) return token.substring(1, token.length() - 1).replace("''", "'");
        if (token.startsWith("@")) {
            if (!params.containsKey(token.substring(1))) throw new IllegalArgumentException("Must declare the scalar variable '" + token + "'");
            return params.get(token.substring(1));
        }
        if (token.matches("-?\\d+(\\.\\d+)?")) return Double.parseDouble(token);
        if (token.equalsIgnoreCase("NULL")) return null;
        return row.get(bare(token));
    }

    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == b ? 0 : a == null ? -1 : 1;
        try {
            return Double.compare(Double.parseDouble(a.toString()), Double.parseDouble(b.toString()));
        } catch (NumberFormatException e) {
            // When either side does not parse as a number, the two are compared as text, so 'abc'
            // = 10 is simply false here. SQL Server instead stops with a conversion error when a
            // non-numeric string is compared with a number.
            return a.toString().compareToIgnoreCase(b.toString());
        }
    }

    /** Drops brackets and schema prefixes: [dbo].[Products] -> Products. */
    private static String bare(String name) {
        String n = name.replace("[", "").replace("]", "");
        return n.contains(".") && !n.matches("-?\\d+\\.\\d+") ? n.substring(n.lastIndexOf('.') + 1) : n;
    }

    private String next() {
        if (pos >= tokens.size()) throw new IllegalArgumentException("Incorrect syntax near the end of the query");
        return tokens.get(pos++);
    }

    private boolean peek(String word) {
        return pos < tokens.size() && tokens.get(pos).equalsIgnoreCase(word);
    }

    private boolean accept(String word) {
        if (!peek(word)) return false;
        pos++;
        return true;
    }

    private void expect(String word) {
        if (!accept(word)) throw new IllegalArgumentException("Incorrect syntax: expected " + word.toUpperCase(Locale.ROOT)
                + (pos < tokens.size() ? " near '" + tokens.get(pos) + "'" : ""));
    }
}
