/*
 * Collects the tasks shown on the Tasks screen from the home data cached in preferences rather
 * than from a server call. onCreate reads the cached "HomeData" JSON and joins the data of every
 * section whose type is "taskList", keeping their order. It then shows the no-data layout or the
 * list. A tap hands the tapped task's action, title, url and id to CF_Common.navigateByAction,
 * which picks the screen to open.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valmenex.MiscHelpers;

import high.reward.coin.fiesta.winprize.Adapter.CF_HomeTasksCoinList_Adapter;
import high.reward.coin.fiesta.winprize.Models.CF_Item_HomeData;
import high.reward.coin.fiesta.winprize.Models.CF_Item_HomeDataList;
import high.reward.coin.fiesta.winprize.Models.CF_MainResponse;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.ArrayList;
import java.util.List;

/** The Tasks tab: every task of the cached home data's task lists; a tap opens the task's screen. */
public class CF_TaskList extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        List<CF_Item_HomeData> tasks = new ArrayList<>();
        // loadJsonPref returns a plain object, so it is cast. A null result or a null section list
        // leaves tasks empty, so the no-data layout shows instead of the loop failing.
        CF_MainResponse homeData = (CF_MainResponse) MiscHelpers.loadJsonPref("HomeData", new Gson(), CF_MainResponse.class);
        if (homeData != null && homeData.getHomeDataList() != null) {
            for (CF_Item_HomeDataList item : homeData.getHomeDataList()) {
                // Putting the constant first means a section with a null type is skipped rather
                // than throwing. Sections with null data are skipped too. For example, sections
                // [taskList with 3, banner, taskList with 2] give 5 rows in that order.
                if ("taskList".equals(item.getType()) && item.getData() != null)
                    tasks.addAll(item.getData());
            }
        }
        findViewById(R.id.layoutNoData).setVisibility(tasks.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        RecyclerView rvTaskList = findViewById(R.id.rvTaskList);
        rvTaskList.setLayoutManager(new LinearLayoutManager(this));
        rvTaskList.setAdapter(new CF_HomeTasksCoinList_Adapter(tasks, this, position -> {
            // The position indexes the same tasks list the adapter was given, so the row and the
            // task looked up always match. The task id fills two of the arguments.
            CF_Item_HomeData task = tasks.get(position);
            CF_Common.navigateByAction(this, task.getTapAction(), task.getTitle(), task.getUrl(), task.getId(), task.getId(), "");
        }));
    }
}
