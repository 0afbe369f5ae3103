package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_ReferResponse_Model;
import high.reward.coin.fiesta.winprize.Models.CF_TaskData_Model;
import high.reward.coin.fiesta.winprize.R;

public class CF_TaskDetails extends AppCompatActivity {

    public CF_TaskData_Model taskDataModel;
    public CF_ReferResponse_Model shareTaskModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_details);
    }

    public void onTaskDataLoaded(CF_TaskData_Model model) {
        taskDataModel = model;
    }

    public void onShareTaskSaved(CF_ReferResponse_Model model) {
        shareTaskModel = model;
    }
}
