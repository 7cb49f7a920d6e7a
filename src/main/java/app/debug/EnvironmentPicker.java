/*
 * Offers a bottom-sheet list of API hosts taken from AppConfig.apiHosts. Tapping the bound view
 * opens the list with the currently stored host preselected. Choosing an entry stores its URL
 * under "host" in the "api" MMKV store, posts a MessageEvent with code 37 on the default EventBus,
 * then calls AppConfig.initHosts. The item list is built once per bind and reused by every later
 * click.
 */
package app.debug;

import android.view.View;

import app.net.api.AppConfig;
import app.ui.item.TitledItem;

import com.dorrotor.hlbaselibrary.dialog.ListBottomDialogX;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentPicker {

    /**
     * Pairs a display title with a host URL for the list dialog; isDisabled returns false, so
     * every entry can be chosen.
     */
    public static class EnvironmentItem implements TitledItem {
        public String title;
        public String url;

        public EnvironmentItem(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public boolean isDisabled() {
            return false;
        }
    }


    /**
     * 绑定环境切换功能
     *
     * @param envButton 点击后弹出环境列表，选中后切换接口地址
     */
    public static void bindEnvironmentPicker(View envButton) {
        // The order must match AppConfig.apiHosts indexes 0 to 4. The item listener takes the URL by
        // list position.
        List<EnvironmentItem> environments = new ArrayList<>();
        environments.add(new EnvironmentItem("正式环境", AppConfig.apiHosts[0]));
        environments.add(new EnvironmentItem("业务测试环境", AppConfig.apiHosts[1]));
        environments.add(new EnvironmentItem("技术测试环境", AppConfig.apiHosts[2]));
        environments.add(new EnvironmentItem("开发测试环境", AppConfig.apiHosts[3]));
        environments.add(new EnvironmentItem("老数据迁移", AppConfig.apiHosts[4]));

        envButton.setOnClickListener(v -> {
            // The stored host is read on each click rather than once at bind time, so the
            // preselection reflects any host stored since binding.
            String host = MMKVHelper.getInstance("api").getString("host");
            EnvironmentItem selected = null;
            for (EnvironmentItem i : environments) {
                // If no entry matches the stored host, for example because nothing has been stored
                // yet, selected stays null and is passed to the dialog as is.
                if (i.url.equals(host)) {
                    selected = i;
                    break;
                }
            }
            ListBottomDialogX<EnvironmentItem> dialog = new ListBottomDialogX<>(v.getContext());
            dialog.addItems(environments);
            dialog.setSelectedItem(selected);
            dialog.setItemListener((dialog1, position, item1) -> {
                // The host is stored before the event is posted and initHosts runs, so code they
                // run that reads the "api" store already sees the new value.
                MMKVHelper.getInstance("api").put("host", environments.get(position).getUrl());
                dialog1.dismiss();
                EventBus.getDefault().post(new MessageEvent(37));
                AppConfig.initHosts();
            });
            dialog.show();
        });
    }
}
