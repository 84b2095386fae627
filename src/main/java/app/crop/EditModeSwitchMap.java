/*
 * Maps EditMode ordinals to switch case numbers: ordinal 3 gets case 1 and every other entry stays
 * 0.
 */
package app.crop;

import editing.EditMode;

public final class EditModeSwitchMap {

    public static final int[] $SwitchMap$editing$EditMode;

    static {
        int[] iArr = new int[EditMode.values().length];
        try {
            iArr[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$editing$EditMode = iArr;
    }
}
