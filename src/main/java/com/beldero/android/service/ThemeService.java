/*
 * Regenerates the app's theme stylesheet from the configured colours. It reads a CSS template from
 * offline storage, replaces three placeholders with rgb() strings built from the config's theme,
 * and writes the result to a separate theme file. Writing to another path leaves the template
 * untouched, so updateThemeFile can be called again after the configuration changes.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IThemeService;
import com.beldero.android.core.model.configuration.NM.Theme;
import com.beldero.android.core.model.configuration.NM.ThemeColor;

import java.util.Locale;

import javax.inject.Inject;

public class ThemeService implements IThemeService {

    private ILocalStorageHelper _localStorageHelper;
    private IConfigService _configService;

    @Inject
    public ThemeService(ILocalStorageHelper localStorageHelper, IConfigService configService) {
        _localStorageHelper = localStorageHelper;
        _configService = configService;
    }

    @Override
    public void updateThemeFile() {
        // Starts from the template on each call rather than from the last output, so the
        // placeholders are always present to be replaced.
        String themeContent = readThemeTemplateFile();

        Theme theme = _configService.getConfig().theme;

        // replaceAll treats the pattern as a regex, so the braces are escaped to match them
        // literally. Every occurrence is replaced, not just the first. The replacement text, for
        // example rgb(255,128,0), contains no $ or backslash, so it is inserted as is.
        themeContent = themeContent.replaceAll("\\{NtxHighlight-color\\}", buildRGBstring(theme.highlight));
        themeContent = themeContent.replaceAll("\\{NtxForeground-color\\}", buildRGBstring(theme.textForeground));
        themeContent = themeContent.replaceAll("\\{NtxBackground-color\\}", buildRGBstring(theme.background));
        saveThemeFile(themeContent);
    }

    private void saveThemeFile(String themeContent) {
        // Resolves the relative CSS path to a full offline storage path before writing. The string
        // is encoded with the platform default charset by getBytes().
        String filePath = _localStorageHelper.generateOfflineFullPath(getLocalThemeFilePath());
        _localStorageHelper.writeFile(filePath,  themeContent.getBytes());
    }

    /**
     * Returns the file's text exactly as the storage helper reads it. No check for empty content
     * is made here.
     */
    private String readThemeTemplateFile() {
        String filePath = _localStorageHelper.generateOfflineFullPath(getLocalThemeTemplateFilePath());
        String content = _localStorageHelper.readFromFile(filePath);
        return content;
    }

    private String getLocalThemeFilePath() {
        return "/content/shared/css/theme.css";
    }

    private String getLocalThemeTemplateFilePath() {
        return "/content/shared/css/themeTemplate.css";
    }


    /**
     * Formats the three channel values as CSS, for example r=255, g=128, b=0 becomes
     * rgb(255,128,0). Locale.ENGLISH keeps the digits ASCII whatever the device locale, so the CSS
     * stays valid. No range check is applied to the channel values.
     */
    private String buildRGBstring(ThemeColor color) {
        return String.format(Locale.ENGLISH,"rgb(%d,%d,%d)", color.r, color.g, color.b);
    }

}
