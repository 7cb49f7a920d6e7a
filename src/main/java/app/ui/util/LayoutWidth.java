package app.ui.util;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * Screen-derived sizes for layouts built in code.
 */
public class LayoutWidth {

    /**
     * The width available to content, in dp: the current screen (app window) width converted
     * from pixels.
     */
    public static int getContentWidthDp() {
        // 1080 px at density 3.0 gives 360 dp.
        return ConvertUtils.px2dp(ScreenUtils.getAppScreenWidth());
    }
}
