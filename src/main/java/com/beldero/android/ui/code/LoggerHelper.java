/*
 * Configures logback at runtime so that log output can go to Android logcat, to a size-rolled file
 * in the diagnostics folder, or to both. Both enable methods share one logger context and the root
 * logger. Each first checks for its own named appender, starts the context through enableLogging
 * if needed, then builds, starts and attaches its appender. disableFileLogging either detaches the
 * file appender or stops the whole context. The file check and the delete both use the folder path
 * read once in the constructor.
 */
package com.beldero.android.ui.code;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.android.LogcatAppender;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy;
import ch.qos.logback.core.util.FileSize;

import com.beldero.android.core.contract.IAppConfigService;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ILoggerHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.ui.view.MainPage;

import java.io.File;

import javax.inject.Inject;

import org.slf4j.LoggerFactory;

public class LoggerHelper implements ILoggerHelper {

    private ILocalStorageHelper _localStorageHelper;
    private IAppConfigService _appConfigService;
    private LoggerContext _context;
    private Logger _root;
    private IConfigService _configService;

    /**
     * Appender names. isLoggerAdded looks appenders up on the root logger by these names, so each
     * enable method attaches at most one appender of its kind.
     */
    private String _loggerLogCat = "LogCat";
    private String _loggerFile = "File";
    /**
     * Set once in the constructor, so a later change to the storage helper's folder path is not
     * seen here.
     */
    private String _loggerDir = "";

    @Inject
    public LoggerHelper(ILocalStorageHelper localStorageHelper, IAppConfigService appConfigService, IConfigService configService) {
        this._localStorageHelper = localStorageHelper;
        this._appConfigService = appConfigService;
        // The cast succeeds only when logback is the SLF4J backend in use; otherwise construction
        // throws ClassCastException.
        this._context = (LoggerContext) LoggerFactory.getILoggerFactory();
        this._configService = configService;

        _root = (Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
        _loggerDir = _localStorageHelper.getFullPathDiagnosticsLogsFolder();
    }

    /**
     * Runs only while the context is stopped. reset clears any earlier appenders and levels, start
     * reactivates the context, and the root level ALL lets events of every level reach the
     * attached appenders.
     */
    private void enableLogging() {
        if (!_context.isStarted()) {
            _context.reset();
            _context.start();
            _root.setLevel(Level.ALL);
        }
    }

    @Override
    public void enableConsoleLogging() {
        // A second call while the logcat appender is attached returns here, so no duplicate
        // appender prints each line twice.
        if (isLoggerAdded(_loggerLogCat)) {
            return;
        }

        enableLogging();

        // Configure Logcat appender
        LogcatAppender logcatAppender = new LogcatAppender();
        logcatAppender.setName(_loggerLogCat);

        // The tag encoder builds the logcat tag from the logger name, abbreviated toward 12
        // characters. The message encoder pads the thread name to 20 characters.
        PatternLayoutEncoder tagEncoder = new PatternLayoutEncoder();
        tagEncoder.setPattern("%logger{12}");
        tagEncoder.setContext(_context);
        tagEncoder.start();

        PatternLayoutEncoder messageEncoder = new PatternLayoutEncoder();
        messageEncoder.setPattern("[%-20thread] %msg");
        messageEncoder.setContext(_context);
        messageEncoder.start();

        logcatAppender.setTagEncoder(tagEncoder);
        logcatAppender.setEncoder(messageEncoder);
        // Each encoder and the appender need the context and must be started before use; an
        // appender that is not started drops events.
        logcatAppender.setContext(_context);
        logcatAppender.start();

        _root.addAppender(logcatAppender);
    }

    @Override
    public void enableFileLogging() {
        if (isLoggerAdded(_loggerFile)) {
            return;
        }

        enableLogging();

        // Configure file appender
        RollingFileAppender<ILoggingEvent> rollingFileAppender = new RollingFileAppender<>();
        rollingFileAppender.setName(_loggerFile);
        rollingFileAppender.setAppend(true);
        rollingFileAppender.setContext(_context);
        // With lazy off, nm.log is opened when the appender starts rather than at the first event.
        // Append keeps existing entries across restarts.
        rollingFileAppender.setLazy(false);
        rollingFileAppender.setFile(_loggerDir + File.separator + "nm.log");

        // Set maximum file size a log can have
        SizeBasedTriggeringPolicy<ILoggingEvent> triggeringPolicy = new SizeBasedTriggeringPolicy<>();
        // The limit is a size string parsed by FileSize, such as 10MB. When nm.log grows past it,
        // the rolling policy below renames the files.
        triggeringPolicy.setMaxFileSize(FileSize.valueOf(_configService.getConfig().settings.diagnostics.logging.maxFileSizeLimit));
        triggeringPolicy.setContext(_context);
        triggeringPolicy.start();

        // Set maximum number of log files to keep
        FixedWindowRollingPolicy rollingPolicy = new FixedWindowRollingPolicy();
        rollingPolicy.setContext(_context);
        // The policy needs its parent appender to know which active file it renames.
        rollingPolicy.setParent(rollingFileAppender);
        rollingPolicy.setFileNamePattern(_loggerDir + File.separator + "nm.%i.log");
        rollingPolicy.setMinIndex(1);
        // The live nm.log counts as one of the kept files, so archives use indices 1 to
        // maxFilesToKeep - 1. With 5 kept, that is nm.1.log to nm.4.log plus nm.log, and on each
        // roll the file at the highest index is deleted.
        rollingPolicy.setMaxIndex(_configService.getConfig().settings.diagnostics.logging.maxFilesToKeep - 1);
        rollingPolicy.start();

        rollingFileAppender.setTriggeringPolicy(triggeringPolicy);
        rollingFileAppender.setRollingPolicy(rollingPolicy);

        // Set log entry formatting
        PatternLayoutEncoder patternLayoutEncoder = new PatternLayoutEncoder();
        // Each entry holds the timestamp, level, message, source file, method, line and thread,
        // then at most 10 lines of any exception stack trace.
        patternLayoutEncoder.setPattern("%d{yyyy-MM-dd HH:mm:ss.SSS} ~ %-5level ~ %msg ~ [%file : %method : %line] ~ [%thread] %n%ex{10}");
        patternLayoutEncoder.setContext(_context);
        patternLayoutEncoder.start();

        rollingFileAppender.setEncoder(patternLayoutEncoder);
        rollingFileAppender.start();

        _root.addAppender(rollingFileAppender);

    }

    private boolean isLoggerAdded(String loggerName) {
        return _root.getAppender(loggerName) != null;
    }

    @Override
    public void disableFileLogging() {
        // When logcat is not attached, the whole context is stopped, and the next enable call
        // resets and restarts it. Otherwise only the file appender is stopped and detached, so
        // logcat keeps running.
        if (!isLoggerAdded(_loggerLogCat)) {
            if (_context.isStarted()) {
                _context.stop();
            }
        } else if (isLoggerAdded(_loggerFile)) {
            _root.getAppender(_loggerFile).stop();
            _root.detachAppender(_loggerFile);
        }
        // Also dismisses the main page's static snackbar, if one exists.
        if (MainPage.snackbar != null) {
            MainPage.snackbar.dismiss();
        }
    }

    @Override
    public boolean isFileLoggingEnabled() {
        // Reports the stored app-debug Logging setting, not whether the file appender is attached
        // right now.
        return _appConfigService.getAppConfigValue(Enums.AppDebug.Logging);
    }

    @Override
    public boolean anyLogFilesCreated() {
        boolean foundLogFile = false;

        // Counts names ending in .log, which includes rolled archives such as nm.1.log. A missing
        // or unreadable folder makes list() return null, and the method then returns false.
        File dir = new File(_loggerDir);
        String[] children = dir.list();
        if (children != null) {
            int logFileCount = 0;
            for (String file : dir.list()) {
                if (file.endsWith(".log")) {
                    logFileCount++;
                }
            }

            if (logFileCount > 0) {
                foundLogFile = true;
            }
        }

        return foundLogFile;
    }

    @Override
    public void deleteLogFiles() {
        // Deletes the whole diagnostics folder, not only the .log files.
        this._localStorageHelper.deleteExternalFolder(_loggerDir);
    }
}
