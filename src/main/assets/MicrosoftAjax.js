/*
 * Stand-in for the Microsoft Ajax client library (MicrosoftAjax.js), which helper/JavaScriptRuntimeFunctionExecuter
 * loads before the runtime functions. The app's own scripts, RuntimeFunctions.js and functionsHostPage.js, use
 * nothing of it, so it defines nothing.
 */
