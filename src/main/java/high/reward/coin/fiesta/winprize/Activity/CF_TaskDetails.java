/*
 * CF_GetTaskData_Async loads the task for the "id" extra. onTaskDataLoaded fills the title,
 * description, points and the list of steps, then wires the three share rows. Each row sends
 * CF_SaveShareTask_Async with the task id and a channel code of "1", "2" or "0". onShareTaskSaved
 * updates the wallet and shows the message. It then starts CF_DownloadPicture_Async with a picture
 * file, the task image, the share text and the reply's type, so the share always comes after the
 * save.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmenex.ClickDispatcher;

import high.reward.coin.fiesta.winprize.Adapter.CF_SimpleText_Adapter;
import high.reward.coin.fiesta.winprize.Async.CF_DownloadPicture_Async;
import high.reward.coin.fiesta.winprize.Async.CF_GetTaskData_Async;
import high.reward.coin.fiesta.winprize.Async.CF_SaveShareTask_Async;
import high.reward.coin.fiesta.winprize.Models.CF_ReferResponse_Model;
import high.reward.coin.fiesta.winprize.Models.CF_TaskData_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.io.File;

/**
 * One task (extra "id"): its title, points, steps and help video. Sharing the task through WhatsApp, Telegram or
 * any app saves the share, which credits the task's points once, and then shares the task's picture and text.
 */
public class CF_TaskDetails extends AppCompatActivity {

    public CF_TaskData_Model taskDataModel;
    public CF_ReferResponse_Model shareTaskModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_details);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvWalletPoints)).setText(CF_SharedPrefs.getInstance().getBalance());
        // The wallet shows the stored balance until a share reply brings a new earning point.
        new CF_GetTaskData_Async(this, getIntent().getStringExtra("id"));
    }

    public void onTaskDataLoaded(CF_TaskData_Model model) {
        taskDataModel = model;
        CF_TaskData_Model.TaskDetails task = model.getTaskDetails();
        ((TextView) findViewById(R.id.tvTitle)).setText(task.getTitle());
        ((TextView) findViewById(R.id.tvDescription)).setText(task.getDescription());
        ((TextView) findViewById(R.id.tvPoints)).setText(task.getPoints() + " Coins");
        RecyclerView rvFootSteps = findViewById(R.id.rvFootSteps);
        rvFootSteps.setLayoutManager(new LinearLayoutManager(this));
        rvFootSteps.setAdapter(new CF_SimpleText_Adapter(task.getFootSteps(), this));
        // The video row goes through ClickDispatcher kind 8 and is given the whole model.
        findViewById(R.id.relVideoTutorial).setOnClickListener(new ClickDispatcher(8, this, model));
        // The rows are wired only after the task loads, so no share can be sent before
        // taskDataModel is set, and onShareTaskSaved depends on that.
        findViewById(R.id.layoutTelegram).setOnClickListener(v -> new CF_SaveShareTask_Async(this, task.getId(), "1"));
        findViewById(R.id.layoutWhatsApp).setOnClickListener(v -> new CF_SaveShareTask_Async(this, task.getId(), "2"));
        findViewById(R.id.layoutShareOther).setOnClickListener(v -> new CF_SaveShareTask_Async(this, task.getId(), "0"));
    }

    public void onShareTaskSaved(CF_ReferResponse_Model model) {
        shareTaskModel = model;
        // The reply's earning point replaces the wallet text set in onCreate.
        CF_Common.showEarnedPoints(findViewById(R.id.tvWalletPoints), model.getEarningPoint());
        CF_Common.showToast(this, model.getMessage());
        CF_TaskData_Model.TaskDetails task = taskDataModel.getTaskDetails();
        // The picture goes to a file for each task in internal storage, e.g. id "12" gives
        // task_12.png. The reply's type is passed along with the share text.
        new CF_DownloadPicture_Async(this, new File(getFilesDir(), "task_" + task.getId() + ".png"), task.getImage(), task.getShareText(), model.getType()).execute();
    }
}
