/*
 * Quantity picker activity: the plus and minus views change the number in the fabuBi field, and
 * cuo closes without a result. The yes button returns the number as a string extra named num with
 * result code 9999. Every button re-reads the field through typedNum, so values typed by hand
 * count too.
 */
package com.obtarel.doorservice.view.activity.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtarel.doorservice.R;

public class ZengSongDialog extends Activity {

    @BindView(R.id.cuo)
    ImageView cuo;
    @BindView(R.id.fabu_jia1)
    TextView fabuJia1;
    @BindView(R.id.fabu_bi)
    EditText fabuBi;
    @BindView(R.id.fabu_jian1)
    TextView fabuJian1;
    @BindView(R.id.yes)
    Button yes;
    /**
     * Holds only the last value written or returned; the text in the field is what counts.
     */
    int num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zeng_song);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cuo, R.id.fabu_jia1, R.id.fabu_jian1, R.id.yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cuo:
                finish();
                break;
            case R.id.fabu_jian1:
                int jian = typedNum();
                num = jian;
                // Only values above 1 are lowered: 3 becomes 2, while 1, 0 or a negative number is
                // written back as typed.
                if (jian > 1) {
                    num = jian - 1;
                }
                fabuBi.setText("" + num);
                break;
            case R.id.fabu_jia1:
                int jia = typedNum();
                // Example: an empty field reads as 1, so plus shows 2.
                num = jia + 1;
                fabuBi.setText("" + num);
                break;
            case R.id.yes:
                num = typedNum();
                Intent intent = new Intent();
                intent.putExtra("num", "" + num);
                setResult(9999, intent);
                finish();
                break;
        }
    }

    // the count in the field; an empty, non-numeric or too large entry counts as 1
    private int typedNum() {
        try {
            return Integer.parseInt(fabuBi.getText().toString());
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
