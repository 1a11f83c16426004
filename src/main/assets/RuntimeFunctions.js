/*
 * The runtime functions that classic form formulas call: rule conditions (formatting, validation and field
 * value rules) and calculated values. helper/FormulaParserHelper has put the controls' values in place of
 * their {Control:id} references by the time a formula runs: numbers and booleans bare, text and dates as
 * quoted strings (dates as ISO text), "" for no value, and one argument per row for a control repeated in
 * several rows, as in sum({Control:id}). Inline fn- functions have already run in the app
 * (helper/InlineFunctionHelper). Operators (+ - * / == != < > && || ! ?:) are plain JavaScript.
 */
var RuntimeFunctions = {
    /** Every argument, with arrays spread out, as one list. */
    values: function (args) {
        var list = [];
        for (var i = 0; i < args.length; i++) {
            if (args[i] instanceof Array) list = list.concat(RuntimeFunctions.values(args[i]));
            else list.push(args[i]);
        }
        return list;
    },
    isEmpty: function (value) {
        return value === null || value === undefined || String(value).replace(/^\s+|\s+$/g, "") === "";
    },
    /** A number from a value: an empty value is 0, text that is no number is NaN. */
    toNumber: function (value) {
        if (typeof value === "number") return value;
        if (typeof value === "boolean") return value ? 1 : 0;
        if (RuntimeFunctions.isEmpty(value)) return 0;
        var text = String(value).replace(/^\s+|\s+$/g, "");
        return /^[-+]?(\d+\.?\d*|\.\d+)([eE][-+]?\d+)?$/.test(text) ? parseFloat(text) : NaN;
    },
    toBoolean: function (value) {
        if (typeof value === "boolean") return value;
        if (typeof value === "number") return value !== 0;
        return String(value).toLowerCase() === "true";
    },
    /** Numbers compare as numbers; anything else (text, ISO dates) as text. */
    compare: function (a, b) {
        var x = RuntimeFunctions.toNumber(a), y = RuntimeFunctions.toNumber(b);
        if (isNaN(x) || isNaN(y) || RuntimeFunctions.isEmpty(a) || RuntimeFunctions.isEmpty(b)) {
            x = RuntimeFunctions.isEmpty(a) ? "" : String(a);
            y = RuntimeFunctions.isEmpty(b) ? "" : String(b);
        }
        return x < y ? -1 : (x > y ? 1 : 0);
    },
    text: function (value) {
        return value === null || value === undefined ? "" : String(value);
    }
};

// conditions
function and() {
    var list = RuntimeFunctions.values(arguments);
    for (var i = 0; i < list.length; i++) if (!RuntimeFunctions.toBoolean(list[i])) return false;
    return true;
}
function or() {
    var list = RuntimeFunctions.values(arguments);
    for (var i = 0; i < list.length; i++) if (RuntimeFunctions.toBoolean(list[i])) return true;
    return false;
}
function not(value) { return !RuntimeFunctions.toBoolean(value); }
function isNullOrEmpty(value) { return RuntimeFunctions.isEmpty(value); }
function isNumeric(value) { return !RuntimeFunctions.isEmpty(value) && !isNaN(RuntimeFunctions.toNumber(value)); }
function equals(a, b) { return RuntimeFunctions.compare(a, b) === 0; }
function greaterThan(a, b) { return RuntimeFunctions.compare(a, b) > 0; }
function greaterThanOrEqual(a, b) { return RuntimeFunctions.compare(a, b) >= 0; }
function lessThan(a, b) { return RuntimeFunctions.compare(a, b) < 0; }
function lessThanOrEqual(a, b) { return RuntimeFunctions.compare(a, b) <= 0; }
function contains(text, part) { return RuntimeFunctions.text(text).indexOf(RuntimeFunctions.text(part)) >= 0; }
function startsWith(text, part) { return RuntimeFunctions.text(text).indexOf(RuntimeFunctions.text(part)) === 0; }
function endsWith(text, part) {
    var t = RuntimeFunctions.text(text), p = RuntimeFunctions.text(part);
    return t.length >= p.length && t.substring(t.length - p.length) === p;
}

// numbers
function sum() {
    var list = RuntimeFunctions.values(arguments), total = 0;
    for (var i = 0; i < list.length; i++) total += RuntimeFunctions.toNumber(list[i]);
    return total;
}
function count() {
    var list = RuntimeFunctions.values(arguments), n = 0;
    for (var i = 0; i < list.length; i++) if (!RuntimeFunctions.isEmpty(list[i])) n++;
    return n;
}
function average() {
    var n = count.apply(null, arguments);
    return n === 0 ? 0 : sum.apply(null, arguments) / n;
}
function min() {
    var list = RuntimeFunctions.values(arguments), numbers = [];
    for (var i = 0; i < list.length; i++) if (!RuntimeFunctions.isEmpty(list[i])) numbers.push(RuntimeFunctions.toNumber(list[i]));
    return numbers.length === 0 ? 0 : Math.min.apply(Math, numbers);
}
function max() {
    var list = RuntimeFunctions.values(arguments), numbers = [];
    for (var i = 0; i < list.length; i++) if (!RuntimeFunctions.isEmpty(list[i])) numbers.push(RuntimeFunctions.toNumber(list[i]));
    return numbers.length === 0 ? 0 : Math.max.apply(Math, numbers);
}
function round(value, decimals) {
    var factor = Math.pow(10, decimals ? RuntimeFunctions.toNumber(decimals) : 0);
    return Math.round(RuntimeFunctions.toNumber(value) * factor) / factor;
}
function abs(value) { return Math.abs(RuntimeFunctions.toNumber(value)); }

// text
function len(value) { return RuntimeFunctions.text(value).length; }
function concat() {
    var list = RuntimeFunctions.values(arguments), text = "";
    for (var i = 0; i < list.length; i++) text += RuntimeFunctions.text(list[i]);
    return text;
}
function toUpper(value) { return RuntimeFunctions.text(value).toUpperCase(); }
function toLower(value) { return RuntimeFunctions.text(value).toLowerCase(); }
function trim(value) { return RuntimeFunctions.text(value).replace(/^\s+|\s+$/g, ""); }
