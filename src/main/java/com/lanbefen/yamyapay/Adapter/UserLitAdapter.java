/*
 * Lists users as RecyclerView rows showing id, contact details, type, balances and optional extra
 * wallets, and wires up each row's buttons. The wallet view passes the row's figures to
 * WalletActivity through its static fields and then starts it. The active button shows a green
 * Active or red Inactive state based on the row's active flag. Each bind also builds a
 * verification dialog in shared fields, and the stored token is read from the User_Detail
 * preferences when the dialog button or an inactive row's button is tapped.
 */
package com.lanbefen.yamyapay.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.yamyapay.Model.Userlistmenu;
import com.lanbefen.yamyapay.R;
import com.lanbefen.yamyapay.WalletActivity;

import java.util.ArrayList;

public class UserLitAdapter extends RecyclerView.Adapter<UserLitAdapter.MyViewHolder>  {
    Context context;
    ArrayList<Userlistmenu> usersLists = new ArrayList<>();
    Dialog open_dialog;
    EditText name_opendilog;
    Button register;
    public static String billbalnce = "", DmtBalance = "";

    /**
     * Static, so one phone number is shared by every instance. Clicking an inactive row's button
     * overwrites it.
     */
    private static String number = "";


    public UserLitAdapter(Context context, ArrayList<Userlistmenu> usersLists) {
        this.context = context;
        this.usersLists = usersLists;
    }

    /**
     * Set only by the three-argument constructor. With the two-argument constructor it stays null.
     */
    Activity activity;
    public UserLitAdapter (Context context, ArrayList<Userlistmenu> usersLists,Activity activity) {
        this.context = context;
        this.usersLists = usersLists;
        this.activity=activity;
    }
    @NonNull
    @Override
    public UserLitAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.userlistmenu, viewGroup, false);
        return new UserLitAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull UserLitAdapter.MyViewHolder myViewHolder, final int position) {
        // Final so the click listeners created below can capture this row's data.
        final Userlistmenu userdata = usersLists.get(position);


        myViewHolder.iddata.setText("User Id : " + userdata.getId());
        myViewHolder.name.setText(userdata.getName());
        myViewHolder.mobilenumber.setText(userdata.getPhonnumber());
        myViewHolder.emaileid.setText(userdata.getEmaile());
        myViewHolder.usertype.setText(userdata.getUsertype());
        // Concatenating with "" turns any value into text, so a null balance shows as "null".
        myViewHolder.balnce.setText("" + userdata.getCurrentbalnce());
        myViewHolder.tvbillwallet.setText("" + userdata.getBillblance());
        myViewHolder.creditsbalance.setText("" + userdata.getCreditbalance());
        myViewHolder.tvdmtwallet.setText(userdata.getDmtbalance()+" ");


        // Starts at two and gains one for each of the DMT and bill wallets that is switched on, so
        // it ends between 2 and 4. For example, with both flags set to "1" it ends at 4.
        int walletcount=2;
        // Only the exact string "1" shows the wallet, and a null flag throws. Both branches set
        // visibility because recycled holders keep the previous row's state.
        if (userdata.getDmtactive().equals("1"))
        {
            myViewHolder.dmtwallet.setVisibility(View.VISIBLE);
            walletcount=walletcount+1;
        }
        else {
            myViewHolder.dmtwallet.setVisibility(View.GONE);
        }
        if (userdata.getBillactive().equals("1"))
        {
            myViewHolder.billwallet.setVisibility(View.VISIBLE);
            walletcount=walletcount+1;
        }
        else {
            myViewHolder.billwallet.setVisibility(View.GONE);
        }




        myViewHolder.Wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WalletActivity reads these static fields, so all of them must be set before
                // startActivity. They keep their values until another row's wallet is tapped.
                WalletActivity.id = userdata.getId();
                WalletActivity.bal = userdata.getCurrentbalnce();
                WalletActivity.mainblance = userdata.getBillblance();
                WalletActivity.creditbalnce = userdata.getCreditbalance();
                WalletActivity.DmtBalance=userdata.getDmtbalance();
                // Joins id, name and phone with single spaces.
                WalletActivity.ids = userdata.getId() + " " + userdata.getName() + " " + userdata.getPhonnumber() ;
                Intent it = new Intent(context, WalletActivity.class);
                context.startActivity(it);

            }
        });
        // The dialog and its two views live in adapter fields, so each bind replaces them with a
        // new dialog. The listener below refers to whichever dialog was built last.
        open_dialog = new Dialog(context);
        open_dialog.setContentView(R.layout.customerverifyed);
        name_opendilog = open_dialog.findViewById(R.id.cus_name);
        register = open_dialog.findViewById(R.id.register_button);

        open_dialog.setCanceledOnTouchOutside(true);
        open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;//set animation
        open_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected; input that is only whitespace passes to the
                // else branch.
                if (name_opendilog.getText().toString().equals("")) {
                    Snackbar snackbar;
                    snackbar = Snackbar.make(name_opendilog, "Please Enter Vaild OTP Number!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else {
                    SharedPreferences token = context.getSharedPreferences("User_Detail", Context.MODE_PRIVATE); // 0 for private 1 for public
                    String tokencheck;
                    // Falls back to an empty string when no token is stored.
                    tokencheck = token.getString("token", "");
                }
            }
        });
        // Case-insensitive match on "1". Any other value, including "0", takes the Inactive
        // branch, and a null flag throws.
        if (userdata.getActive().equalsIgnoreCase("1")) {
            myViewHolder.activeuser.setText("Active");
            if (myViewHolder.activeuser.getText().equals("Active")) {
                myViewHolder.activeuser.setBackgroundColor(Color.GREEN);
            }
            // A new listener is set on every bind in both branches, replacing the one a recycled
            // holder carried over from its earlier row.
            myViewHolder.activeuser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Snackbar snackbar;
                    snackbar = Snackbar.make(myViewHolder.activeuser, "User  Already Active !", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            });
        } else {
            myViewHolder.activeuser.setText("Inactive");//setText inactive

            // Explicitly enabled so the click listener set below can fire on a recycled button.
            myViewHolder.activeuser.setEnabled(true);// active enabled
            if (myViewHolder.activeuser.getText().equals("Inactive")) {
                myViewHolder.activeuser.setBackgroundColor(Color.RED);
            }
            myViewHolder.activeuser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferences token = context.getSharedPreferences("User_Detail", Context.MODE_PRIVATE); // 0 for private 1 for public
                    String tokencheck;
                    tokencheck = token.getString("token", "");

                    // Looks up the phone by the position captured at bind time rather than through
                    // userdata.
                    number = usersLists.get(position).getPhonnumber();


                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // Requires a non-null list, since both constructors replace the field's empty initial list
        // with their argument.
        return usersLists.size();
    }

    /**
     * Looks up all row views once per holder, so binding only has to set values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView iddata, name, mobilenumber, emaileid, usertype, tvbillwallet, creditsbalance,balnce,Wallet,tvdmtwallet;
        Button activeuser, topup;
        LinearLayout dmtwallet,billwallet,lvuseramount;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iddata = itemView.findViewById(R.id.iddata);
            name = itemView.findViewById(R.id.name);
            mobilenumber = itemView.findViewById(R.id.mobilenumber);
            emaileid = itemView.findViewById(R.id.emaileid);
            usertype = itemView.findViewById(R.id.usertype);
            tvbillwallet = itemView.findViewById(R.id.tvbillwallet);
            creditsbalance = itemView.findViewById(R.id.creditsbalance);
            activeuser = itemView.findViewById(R.id.activeuser);
            topup = itemView.findViewById(R.id.topup);
            balnce = itemView.findViewById(R.id.balnce);
            Wallet = itemView.findViewById(R.id.Wallet);
            tvdmtwallet = itemView.findViewById(R.id.tvdmtwallet);
            dmtwallet = itemView.findViewById(R.id.dmtwallet);
            billwallet = itemView.findViewById(R.id.billwallet);
            lvuseramount = itemView.findViewById(R.id.lvuseramount);

        }
    }

}
