/*
 * Collects a new PIN and checks that it is at least four characters long. It then shows a
 * Real_Money_Transfer fragment in the money_frame container, passing the PIN as an argument under
 * the key "Pin". The fragment replacement is added to the back stack, but onBackPressed finishes
 * the activity directly. As a result, back leaves the whole screen instead of returning to the PIN
 * form. It inflates the activity_change_pin layout, which ChangePin also uses.
 */
package com.lanbefen.yamyapay;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class ChangePinActivity extends AppCompatActivity {

    private String logo;
    private String UnameValue;
    private String PasswordValue;
    ImageView ezyImg;
    Button btnskip;
    LinearLayout lvconfirmpin, lventer;

    EditText edenterpin;
    TextView forgot;
    private String colorcode;

    TextView welcome;
    private String colorscode;
    private String appname;
    LinearLayout lvnewpass;
    String screenpin;
    EditText old_password, new_password, confirm_password;
    Button changepassword;
    ImageView back;
    int setType = 1;
    FrameLayout money_Frame;
    FragmentManager fragmentManager;

    SharedPreferences settings;
    /**
     * Name of the preferences file that onCreate opens into settings.
     */
    private static final String PREFS_NAME = "preferences";
    String versionCode = "";
    PackageInfo pInfo = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pin);
        old_password = findViewById(R.id.old_password);
        new_password = findViewById(R.id.new_password);
        confirm_password = findViewById(R.id.con_password);
        ezyImg = findViewById(R.id.ezyImg);
        btnskip = findViewById(R.id.btnskip);

        lvconfirmpin = findViewById(R.id.lvconfirmpin);
        edenterpin = findViewById(R.id.edenterpin);
        lventer = findViewById(R.id.lventer);
        lvnewpass = findViewById(R.id.lvnewpass);
        welcome = findViewById(R.id.wel);
        money_Frame = findViewById(R.id.money_frame);
        fragmentManager = getSupportFragmentManager();
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = String.valueOf(pInfo.versionCode);


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        changepassword = findViewById(R.id.changepassword);
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        changepassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String current = old_password.getText().toString();
                String newpass = new_password.getText().toString();
                String retypepass = confirm_password.getText().toString();

                // Only the new-PIN field decides the outcome. Lengths of 3 or fewer are rejected,
                // so "123" fails and "1234" passes.
                if (newpass.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Please enter pin", Toast.LENGTH_SHORT).show();

                } else if (newpass.length() <= 3) {
                    Toast.makeText(getApplicationContext(), "Pin must be 4 digit long", Toast.LENGTH_SHORT).show();
                } else {

                    // Replace the contents of the container with the new fragment
                    Fragment fragment1 = new Real_Money_Transfer();
                    // Arguments are attached before the transaction commits, so the fragment can
                    // read them from its first lifecycle callback.
                    Bundle args = new Bundle();
                    args.putString("Pin", newpass);
                    fragment1.setArguments(args);

                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The tag "h" lets the fragment be found later with findFragmentByTag. Each
                    // valid tap replaces the container again and adds another back-stack entry.
                    transaction.replace(R.id.money_frame, fragment1, "h").addToBackStack(null);
                    transaction.commit();
                }
            }
        });

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    /**
     * Calls finish without calling super, so back-stack entries from the fragment transaction are
     * never popped. Pressing back closes the activity in one step.
     */
    @Override
    public void onBackPressed() {

        finish();


    }


}
