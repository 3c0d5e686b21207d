/*
 * Screen that displays string extras a to f and offers two actions. Finish sends back a fixed text
 * result. The MRN button opens a settings MRN page for a result, and when that result comes back
 * OK, it is logged through RouterNavigator.getResultData.
 */
package com.sankuai.ngboss.mainfeature.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sankuai.ngboss.R;

public class TestActivity extends Activity {

  TextView resultView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.ng_test_layout);

    Button btnTest = (Button) findViewById(R.id.btn_test);

    resultView = (TextView) findViewById(R.id.txt_result);

    // Missing extras are null and are shown as "null".
    String a = getIntent().getStringExtra("a");
    String b = getIntent().getStringExtra("b");
    String c = getIntent().getStringExtra("c");
    String d = getIntent().getStringExtra("d");
    String e = getIntent().getStringExtra("e");
    String f = getIntent().getStringExtra("f");

    // %1s through %6s set a minimum width of 1, not an argument position, so the values fill in
    // order like %s.
    resultView.setText(String
        .format(
            "a-> %1s,\n b-> %2s,\n c-> %3s\n d-> %4s\n e-> %5s \n f-> %6s \n",
            a, b, c, d, e, f));

    findViewById(R.id.btn_finish)
        .setOnClickListener(this::onFinishClicked);

    findViewById(R.id.btn_mrn)
        .setOnClickListener(this::openMrnPage);
  }

  private void onFinishClicked(View view) {
    Intent resultIntent = new Intent();
    resultIntent.putExtra("result", "I'm result from Android!");
    // The reply goes under the "result" key with RESULT_OK, for a caller that used
    // startActivityForResult.
    setResult(Activity.RESULT_OK, resultIntent);
    finish();
  }

  private void openMrnPage(View view) {
    String testUrl =
        "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-setting&mrn_component=boss-setting&mrn_backup_url=erpbosspro-lightboat://erp.vendor.example/test";
    // Request code 1000 comes back in onActivityResult, and the backup URL parameter points at a
    // custom-scheme test path.
    RouterNavigator.startMrnForResult(this, testUrl, 1000);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled or failed results are not logged, and a missing intent or extra is logged as null.
    if (resultCode == RESULT_OK) {
      Log.i("just4test", "result->" + RouterNavigator.getResultData(data));
    }
  }
}
