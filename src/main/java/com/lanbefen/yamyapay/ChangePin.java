/*
 * Shows current, new and confirm fields and validates them when the button is tapped. Once every
 * check passes, it reads the stored token and sends nothing over the network. The old and new
 * fields each get a right-hand eye drawable. showPassword detects a tap on that drawable from the
 * touch position and toggles the field between plain and masked text. Both fields share the single
 * setType flag, so toggling one field decides what the next tap on either field does.
 */
package com.lanbefen.yamyapay;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class ChangePin extends AppCompatActivity {
    EditText old_password,new_password,confirm_password;
    Button changepassword;

    ImageView back;
    /**
     * A value of 1 means the next eye tap reveals the text, and 0 means it masks it. Both toggle
     * fields share this flag.
     */
    int setType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pin);

        old_password=findViewById(R.id.old_password);
        new_password=findViewById(R.id.new_password);
        confirm_password=findViewById(R.id.con_password);
        changepassword=findViewById(R.id.changepassword);
        changepassword=findViewById(R.id.changepassword);
        changepassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              String current=old_password.getText().toString();
              String newpass=new_password.getText().toString();
              String retypepass=confirm_password.getText().toString();

                // Validation stops at the first failing rule: empty current, empty new, new
                // shorter than 5 characters, then a case-insensitive match with the confirmation.
                // Because of that last rule, "abcde" and "ABCDE" count as matching.
                if (current.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Please enter  Current  passsword", Toast.LENGTH_SHORT).show();
                    new_password.requestFocus();
                } else if (newpass.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Please enter new   passsword", Toast.LENGTH_SHORT).show();

                } else if (new_password.getText().toString().length() < 5) {
                    Toast.makeText(getApplicationContext(), "Please enter 5 digit passsword", Toast.LENGTH_SHORT).show();
                    confirm_password.requestFocus();

                } else if (!retypepass.equalsIgnoreCase(newpass)) {
                    Toast.makeText(getApplicationContext(), "Password Not matching", Toast.LENGTH_SHORT).show();
                }else  {
                    // When all checks pass, the token is read from User_Detail and defaults to an
                    // empty string.
                    SharedPreferences sharedPreferences2 = getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
                    String tokenvalue = sharedPreferences2.getString("token", "");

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

        // Sets the transition drawable as the right compound drawable. showPassword later reads it
        // at index 2 and casts it to TransitionDrawable.
        old_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition, 0);
        old_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showPassword(v, event, old_password);
                // Returning false lets the EditText still handle the touch, so focus and cursor
                // placement keep working.
                return false;
            }
        });

        new_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition, 0);
        new_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showPassword(v, event, new_password);

                return false;
            }
        });

    }
    /**
     * Acts only on finger-up events whose raw X lies within the drawable's width of the field's
     * right edge. Example: with getRight() at 1000 and a 96-pixel icon, a release at raw X 904 or
     * more counts as an eye tap. getRawX is measured on the screen and getRight within the parent,
     * so the comparison assumes the parent starts at the screen's left edge.
     */
    private void showPassword(View v, MotionEvent event, EditText password) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final int DRAWABLE_RIGHT = 2;
            if (event.getRawX() >= (password.getRight() - password.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                if (setType == 1) {
                    // An empty field is left as it is, and setType does not change.
                    if (password.getText().length() > 0) {
                        setType = 0;
                        password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition, 0);
                        // The plain text input class together with HideReturnsTransformationMethod
                        // shows the typed characters.
                        password.setInputType(InputType.TYPE_CLASS_TEXT);
                        password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        TransitionDrawable transitionDrawable = (TransitionDrawable) password.getCompoundDrawables()[DRAWABLE_RIGHT];
                        transitionDrawable.startTransition(1000);
                    }
                } else if (setType == 0) {
                    {
                        if (password.getText().length() > 0) {
                            setType = 1;
                            // Masking swaps in the off drawable and sets the password variation.
                            // The transition then runs on that newly set drawable.
                            password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition_off, 0);
                            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            TransitionDrawable transitionDrawable = (TransitionDrawable) password.getCompoundDrawables()[DRAWABLE_RIGHT];
                            transitionDrawable.startTransition(1000);

                        }

                    }
                    return;
                }
            }
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
