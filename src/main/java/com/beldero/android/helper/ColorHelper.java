/*
 * Keeps the fixed palette of account colors and answers lookups against it. The constructor fills
 * a list of twelve AccountColor entries in a set order, pairing each name and hex string with a
 * value from the resource resolver. getIndexOfAccountColor finds a color's position in that order,
 * and getColorExcept picks the first color not already in use.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IColorHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.model.AccountColor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ColorHelper implements IColorHelper {

    /**
     * Index values refer to the order set in the constructor. Inserting or reordering entries
     * shifts the index that getIndexOfAccountColor returns for existing colors.
     */
    private List<AccountColor> _accountColors = new ArrayList<AccountColor>();

    @Inject
    public ColorHelper(IResourceResolver resourceResolver) {
        _accountColors.add(new AccountColor("ColorBlue", "#FF006BD6", resourceResolver.getAccountColorBlue()));
        _accountColors.add(new AccountColor("ColorRed", "#ffE60000", resourceResolver.getAccountColorRed()));
        _accountColors.add(new AccountColor("ColorYellow", "#ffFFCF1A", resourceResolver.getAccountColorYellow()));
        _accountColors.add(new AccountColor("ColorGreen", "#ff008738", resourceResolver.getAccountColorGreen()));
        _accountColors.add(new AccountColor("ColorPink", "#ffff86bc", resourceResolver.getAccountColorPink()));
        _accountColors.add(new AccountColor("ColorOrange", "#ffF56900", resourceResolver.getAccountColorOrange()));
        _accountColors.add(new AccountColor("ColorTeal", "#ff00be9c", resourceResolver.getAccountColorTeal()));
        _accountColors.add(new AccountColor("ColorPurple", "#ff9d52ba", resourceResolver.getAccountColorPurple()));
        _accountColors.add(new AccountColor("ColorTurquoise", "#ff2fd6dd", resourceResolver.getAccountColorTurquoise()));
        _accountColors.add(new AccountColor("ColorSlate", "#ff657788", resourceResolver.getAccountColorSlate()));
        _accountColors.add(new AccountColor("ColorHotPink", "#ff2968", resourceResolver.getAccountColorHotPink()));
        _accountColors.add(new AccountColor("ColorMaroon", "#ffa30125", resourceResolver.getAccountColorMaroon()));
    }

    @Override
    public List<AccountColor> getAccountColors() {
        // Hands out the internal list itself, so a caller's changes affect later index lookups and
        // getColorExcept.
        return _accountColors;
    }

    @Override
    public int getIndexOfAccountColor(String color) {
        for (int i = 0; i < _accountColors.size(); i++) {
            // Matching here is case-sensitive. "#ff008738" gives 3, while "#FF008738" matches
            // nothing and falls back to 0, the ColorBlue entry.
            if (_accountColors.get(i).Rgb.equals(color)) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public String getColorExcept(List<String> colors) {
        List<AccountColor> list = getAccountColors();
        List<AccountColor> newList = new ArrayList<AccountColor>();
        for (AccountColor accountColor : list) {
            boolean isUsed = false;
            for (String color : colors) {
                // Unlike getIndexOfAccountColor, this ignores case. With colors ["#ff006bd6"], the
                // first entry is skipped and "#ffE60000" is returned.
                if (accountColor.Rgb.equalsIgnoreCase(color)) {
                    isUsed = true;
                }
            }
            if (!isUsed) {
                newList.add(accountColor);
            }
        }
        if (newList.size() > 0) {
            return newList.get(0).Rgb;
        } else {
            // When all twelve colors are in use, the first color is reused.
            return list.get(0).Rgb;
        }
    }
}
