package com.beldero.android.helper;

import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IRuntimeFunctionExecuter;
import com.beldero.android.core.model.Enums;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.code.UnitTestHelper;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ScriptableObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Executes the JavaScript runtime functions with Rhino on a dedicated background thread
 * and caches the results per function.
 **/
public class JavaScriptRuntimeFunctionExecuter implements IRuntimeFunctionExecuter {
    private static final Logger log = LoggerFactory.getLogger(JavaScriptRuntimeFunctionExecuter.class);
    // Released by the script thread once a result is available
    CountDownLatch callingThreadWaitLatch;
    /**
     * Holds the script thread until a command is posted; a fresh latch replaces it after each
     * release, since a latch cannot be reset.
     */
    CountDownLatch javaScriptThreadWaitLatch = new CountDownLatch(1);
    private JavaScriptRuntimeFunctionExecuter callerInstance = null;
    private IResourceResolver _resourceResolver;
    /**
     * Keeps a reference to the Rhino context so we can use it for multiple calls
     */
    private Context executorContext = null;

    private ScriptableObject executorScope = null;
    /**
     * Keeps a reference to the thread which runs the scripts
     */
    Thread executorThread = null;
    /**
     * The function the script thread has to execute
     */
    String functionToExecute = null;
    /**
     * Keeps the value returned by the last execution
     */
    String functionResult = null;
    private Map<String, String> cachedFormulaResults = new HashMap<String, String>();

    @Inject
    public JavaScriptRuntimeFunctionExecuter(IResourceResolver resourceResolver) {
        // Under unit tests no script thread is started, so execute must only be reached for empty
        // or cached commands.
        if (UnitTestHelper.INSTANCE.isUnitTestRunning() == false) {
            _resourceResolver = resourceResolver;
            callerInstance = this;
            InitializeWebViewBackgroundThread webViewBackgroundThread = new InitializeWebViewBackgroundThread();
            ThreadGroup group = new ThreadGroup("threadGroup");
            // Requests a 128000-byte stack for the script thread.
            this.executorThread = new Thread(group, webViewBackgroundThread, "javascriptThread", 128000); // 128KB

            this.executorThread.start();
        }
    }

    @Override
    public synchronized void clearCache() {
        cachedFormulaResults.clear();
    }

    /**
     * Executes the given javascript function on the script thread and caches the result
     */
    @Override
    public synchronized String execute(String jsCommand) {
        // Null or empty commands return empty without touching the script thread.
        if (StringExtensions.isNullOrEmpty(jsCommand)) return "";

        // Results are cached by exact command text until clearCache, including error messages, so
        // a cached command is never re-evaluated.
        if (cachedFormulaResults.containsKey(jsCommand)) {
            String value = cachedFormulaResults.get(jsCommand);
            return value;
        }

        // Command and result are shared with the script thread through fields; synchronized keeps
        // one command in flight at a time.
        this.functionToExecute = jsCommand;
        this.functionResult = null;

        // Let's get prepared for getting a response from the script thread
        callingThreadWaitLatch = new CountDownLatch(1);

        // Resume background thread execution
        javaScriptThreadWaitLatch.countDown();

        // If interrupted, the wait still lasts until the script thread has finished, and the
        // interrupt is restored afterwards.
        boolean interrupted = false;
        while (true) {
            try {
                // wait until the other thread finishes
                callingThreadWaitLatch.await();
                break;
            } catch (InterruptedException e) {
                e.printStackTrace();
                interrupted = true;
            }
        }
        if (interrupted) Thread.currentThread().interrupt();

        String response = this.functionResult;

        cachedFormulaResults.put(jsCommand, response);
        this.functionToExecute = null;
        this.functionResult = null;
        return (response);
    }

    /**
     * Execute the method that has been requested
     */
    public String executeFunctionInner(String jsCommand) {
        // RunFunction is looked up on each call and must be defined by one of the scripts loaded
        // in initializeWebView.
        Function des = (Function) executorScope.get("RunFunction", executorScope);
        Object result = des.call(executorContext, executorScope, executorScope, new Object[]{jsCommand});
        return result != null ? result.toString() : "";
    }

    private void initializeWebView(Context context) {
        try {

            this.executorContext = context;
            this.executorScope = this.executorContext.initStandardObjects();

            // Level -1 makes Rhino interpret scripts rather than generate JVM bytecode, which
            // Android cannot load.
            this.executorContext.setOptimizationLevel(-1);
            this.executorContext.setLanguageVersion(Context.VERSION_1_8);
            // Scripts run in this order in one scope, so later files can use what earlier ones
            // define. A failure stops the remaining loads and is only logged.
            addResource("assets/env.Rhino-1.js");
            addResource("assets/env.Rhino-2.js");
            addResource("assets/env.Rhino-3.js");
            addResource("assets/env.Rhino-4.js");
            addResource("assets/jquery-1.10.2.min.js");
            addResource("assets/MicrosoftAjax.js");
            addResource("assets/RuntimeFunctions.js");
            addResource("assets/functionsHostPage.js");
        } catch (Exception ex) {
            log.error(NTXLog.format(Enums.LoggingTag.WebView, "initializeWebView"), ex);
            ex.printStackTrace();
        }
    }

    private void addResource(String resourceName) {

        InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream(resourceName);
        String trialFunctions = StringExtensions.convertStringFromInputStream(inputStream);

        executorContext.evaluateString(executorScope, trialFunctions, "main_page", 1, null);
    }

    class InitializeWebViewBackgroundThread implements Runnable {

        @Override
        public void run() {
            // Context.enter binds the Rhino context to this thread, so all evaluation must stay
            // here; callers hand commands over instead of running them.
            callerInstance.initializeWebView(Context.enter());

            while (true) {
                try {

                    // lock thread until a function needs to be executed
                    javaScriptThreadWaitLatch.await();

                    // Resets the waiting latch ...
                    javaScriptThreadWaitLatch = new CountDownLatch(1);

                    callerInstance.functionResult = callerInstance.executeFunctionInner(callerInstance.functionToExecute);

                } catch (Exception ex) {
                    ex.printStackTrace();

                    String errorMessage = _resourceResolver.getErrorMessageJavaScriptExecutionError();
                    callerInstance.functionResult = errorMessage;

                    log.error(NTXLog.format(Enums.LoggingTag.WebView, "InitializeWebViewBackgroundThread:" + errorMessage), ex);
                } finally { // always releases the calling thread
                    // Releasing in finally stops the caller waiting forever when a script throws;
                    // the error message then becomes the result.
                    callerInstance.callingThreadWaitLatch.countDown();
                }
            }
        }
    }
}
