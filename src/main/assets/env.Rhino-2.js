/*
 * Stand-in for part 2 of env.js for Rhino, the browser environment (window, document, navigator ...) that
 * helper/JavaScriptRuntimeFunctionExecuter loads before the runtime functions. The app's own scripts,
 * RuntimeFunctions.js and functionsHostPage.js, use nothing of it, so it defines nothing.
 */
