/*
 * Hosts the runtime functions for helper/JavaScriptRuntimeFunctionExecuter, which loads it last and calls
 * RunFunction(jsCommand) for each formula that helper/FormRuntimeFunctionHelper runs. jsCommand is the formula
 * as helper/FormulaParserHelper made it, a script expression over the functions of RuntimeFunctions.js.
 * RunFunction returns its value as text: "true" or "false" for a condition, the number or text of a
 * calculated value, "" for no value (null, undefined, a number that is not finite). A formula that does not
 * parse or run throws, and the executer gives its error message instead.
 */
function RunFunction(jsCommand) {
    var value = eval(String(jsCommand));
    if (value === null || value === undefined) return "";
    if (typeof value === "number") return isFinite(value) ? String(value) : "";
    if (value instanceof Date) return isNaN(value.getTime()) ? "" : value.toISOString();
    if (value instanceof Array) return value.join(", ");
    return String(value);
}
