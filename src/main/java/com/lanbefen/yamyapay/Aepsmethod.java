/*
 * Shows the AEPS wallet balance with two decimals, and four tiles that each open another activity:
 * mini statement, method, report and ledger. onCreate also reads a saved token from private
 * preferences. The rest is a checklist dialog backed by a RecyclerView adapter. The dialog, the
 * adapter and the submit button share four fields: the row list, a list of checked ids, a
 * select-all flag and an array of ids to preselect. Binding a row reads the flag and the preselect
 * array, then adds the row's id to the checked list. Submit removes duplicates and stores the
 * count.
 */
package com.lanbefen.yamyapay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;

public class Aepsmethod extends AppCompatActivity {

    private static final String TAG = "MainActivity";
    private static final int REQ_CODE_VERSION_UPDATE = 530;
    Dialog listDialog;
    TextView tvtext, aepsbalance;
    LinearLayout lvdmttransfer;
    /**
     * Select-all state. Every row reads it when bound, so changing it and then refreshing the
     * adapter re-checks or clears each visible row.
     */
    Boolean isSelectedAllallergy = false;
    RecyclerView list1;
    AllergAdapter allergAdapter;
    /**
     * Number of distinct checked ids, recorded when the dialog's submit button is pressed.
     */
    Integer valueallergy = 0;
    String token;
    ArrayList<FoodCategoryAllergy> foodcategoryallergylist = new ArrayList<>();
    /**
     * Ids of checked rows. Binding appends to it every time, so it can hold repeats until submit
     * removes them.
     */
    ArrayList<String> foodcountallergy = new ArrayList<>();
    LinearLayoutManager layoutManager;
    int selectone = 0;
    String selectdevice="0";
    /**
     * Ids to preselect. Binding applies them, and the array is emptied once the row whose position
     * equals its last index has been bound.
     */
    String[] strallergyarrays = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aepsmethod);
        LinearLayout llaepsReport = findViewById(R.id.aepsReport);
        LinearLayout llaepsLadger = findViewById(R.id.aepsLadger);
        LinearLayout llMSReport = findViewById(R.id.llMSReport);
        LinearLayout lvaepsMethod = findViewById(R.id.aepsMethod);
        lvdmttransfer = findViewById(R.id.lvdmttransfer);
        ImageView back = findViewById(R.id.back);
        tvtext = findViewById(R.id.tvtext);
        aepsbalance = findViewById(R.id.aepsbalance);
        // Float.parseFloat throws if the wallet string is null or not numeric. A value of "1234.5"
        // is shown as "1234.50", using the default locale's decimal separator.
        float balance = Float.parseFloat(Home.AepsWallet);
        aepsbalance.setText(String.format("%.2f", balance));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        llMSReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Aepsmethod.this, AepsMiniStatementReportActivity.class);
                startActivity(intent);
            }
        });

        lvaepsMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Aepsmethod.this, AepsActivity.class);
                startActivity(intent);
            }
        });

        llaepsReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent aepsReport = new Intent(Aepsmethod.this, AepsReportActivity.class);
                startActivity(aepsReport);
            }
        });

        llaepsLadger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent aeps = new Intent(Aepsmethod.this, AEPSTxnActivity.class);
                startActivity(aeps);
            }
        });


        SharedPreferences user_pin = getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
        // The token is an empty string when it has never been saved.
        token = user_pin.getString("token", "");
    }
    /**
     * Keeps the first copy of each element in its original order, matching by equals(). For
     * example, ["2","5","2"] gives ["2","5"]. The input list is left unchanged, and each
     * contains() call scans the new list.
     */
    public static <T> ArrayList<T> removeDuplicates(ArrayList<T> list) {

        // Create a new ArrayList
        ArrayList<T> newList = new ArrayList<T>();

        // Traverse through the first list
        for (T element : list) {

            // If this element is not present in newList then add it
            if (!newList.contains(element)) {

                newList.add(element);
            }
        }

        // return the new list
        return newList;
    }


    /**
     * Builds and shows the checklist dialog. The row checkboxes, the select-all box and the submit
     * button all update the shared selection fields above.
     */
    private void showdialog() {
        listDialog = new Dialog(this);
        listDialog.setTitle("Select Food");
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.foodallerylistaddmenu, null, false);
        // requestWindowFeature must run before setContentView further down, or Android rejects it.
        listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        listDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView sizetitle = v.findViewById(R.id.sizetitle);
        sizetitle.setVisibility(View.VISIBLE);
        sizetitle.setText("Select Food");
        v.setBackground(getResources().getDrawable(R.drawable.roundalert));
        Button lvmain = v.findViewById(R.id.submitfoodlist);
        CheckBox selectall = v.findViewById(R.id.selectallallergy);
        selectall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("allery", " 1        " + isChecked);
                if (isChecked) {
                    selectAllallergy();
                } else {
                    unselectallallergy();
                }
            }
        });
        lvmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the preselect array so later rebinds do not re-add those ids.
                strallergyarrays = new String[0];
                // Rows add their id on every bind, so repeats pile up here. Deduplicating makes
                // the size equal to the number of distinct checked rows.
                foodcountallergy = removeDuplicates(foodcountallergy);
                // For example, 7 rows with 5 distinct checked ids turns select-all off, so the
                // next opening shows it unchecked.
                if (!(foodcategoryallergylist.size() == foodcountallergy.size())) {
                    isSelectedAllallergy = false;
                }

                valueallergy = foodcountallergy.size();
                listDialog.dismiss();

            }
        });
        listDialog.setContentView(v);
        // The dialog cannot be closed with back or an outside touch, only through the submit
        // button.
        listDialog.setCancelable(false);
        list1 = listDialog.findViewById(R.id.listview);
        layoutManager = new LinearLayoutManager(this);
        list1.setLayoutManager(layoutManager);
        // This vertical manager replaces the one set just above, so it is the one attached to the
        // list.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        list1.setLayoutManager(llm);
        allergAdapter = new AllergAdapter(this, foodcategoryallergylist);
        list1.setAdapter(allergAdapter);
        Toast.makeText(this, "bye" + isSelectedAllallergy, Toast.LENGTH_SHORT).show();
        // Turns select-all on when every row's id is already checked, for example 7 of 7.
        if (foodcategoryallergylist.size() == foodcountallergy.size()) {
            isSelectedAllallergy = true;
        }
        // setChecked fires the select-all listener only if the box's state changes. The direct
        // calls also refresh the rows when it does not change.
        if (!isSelectedAllallergy) {
            selectall.setChecked(false);
            unselectallallergy();
        } else {
            selectall.setChecked(true);
            selectAllallergy();
        }
        listDialog.show();
    }

    /**
     * Sets the flag and then rebinds, so onBindViewHolder checks every row and copies each row's
     * own id onto it.
     */
    public void selectAllallergy() {
        isSelectedAllallergy = true;
        allergAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the flag and rebinds. Rows whose stored id still matches stay checked through the id
     * comparison in onBindViewHolder.
     */
    public void unselectallallergy() {
        isSelectedAllallergy = false;
        allergAdapter.notifyDataSetChanged();
    }

    private class AllergAdapter extends RecyclerView.Adapter<AllergAdapter.MyViewHolder> {
        public ArrayList<FoodCategoryAllergy> Pojos = new ArrayList<FoodCategoryAllergy>();
        private Context context;


        public AllergAdapter(Context context, ArrayList<FoodCategoryAllergy> Pojos) {
            this.context = context;
            this.Pojos = Pojos;

        }

        /**
         * Returning the position gives each row its own view type. A recycled holder is therefore
         * only reused for the same position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return Pojos.size();
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.foodcategoryrow, parent, false);
            return new MyViewHolder(itemView);

        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
            // Order of steps: the select-all flag first, then the row's stored id, then any
            // preselected ids. A later step can check a box that an earlier step cleared.
            final FoodCategoryAllergy messagePojo = Pojos.get(position);
            holder.checkBox.setText(messagePojo.getAllergy_name());

            if (!isSelectedAllallergy) {
                holder.checkBox.setChecked(false);
            } else {
                holder.checkBox.setChecked(true);
                // Under select-all, copying the allergy id onto the row lets the following
                // comparison record the row as checked.
                messagePojo.setId(messagePojo.getAllergy_id());
            }
            if (messagePojo.getAllergy_id() == messagePojo.getId()) {
                holder.checkBox.setChecked(true);
                // This runs on every bind, which is the source of the repeats that submit later
                // removes.
                foodcountallergy.add(messagePojo.getId());
            } else {
                holder.checkBox.setChecked(false);
            }
            // Preselected ids are applied only when selectone is not 1.
            if (selectone != 1) {
                // cc is the last index of the preselect array. With 3 ids, cc is 2, so binding
                // position 2 clears the array. With an empty array, cc is -1 and no position
                // matches.
                int cc = strallergyarrays.length - 1;
                for (int j = 0; j < strallergyarrays.length; j++) {
                    String selectid = strallergyarrays[j];
                    Log.e("allery", "         " + cc + "      " + position);
                    if (messagePojo.getAllergy_id().equals(selectid)) {
                        Pojos.get(holder.getAdapterPosition()).setId(messagePojo.getAllergy_id());
                        foodcountallergy.add(selectid);
                        holder.checkBox.setChecked(true);
                    }
                }
                if (cc == position) {
                    strallergyarrays = new String[0];
                }
            }
            // keep the selected id list in sync with the checkbox

            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // Checking a box stores the row's id and appends it. Unchecking sets the id to "0"
                // and removeAll drops every copy of it, including repeats added during binding.
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked) {
                        Pojos.get(holder.getAdapterPosition()).setId(messagePojo.getAllergy_id());
                        foodcountallergy.add(messagePojo.getAllergy_id());
                    } else {
                        Pojos.get(holder.getAdapterPosition()).setId("0");
                        foodcountallergy.removeAll(Collections.singleton(messagePojo.getAllergy_id()));
                    }
                }
            });

        }

        /**
         * Holds the row's checkbox so binding does not look it up again.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {

            CheckBox checkBox;

            public MyViewHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.chxfood);
            }


        }
    }

    /**
     * Appends seven fixed rows to the shared list. Each call adds them again, so a later dialog
     * would show them twice.
     */
    private void getallergy(JsonObject internalObject) {
        foodcategoryallergylist.add(new FoodCategoryAllergy("1", "check1"));
        foodcategoryallergylist.add(new FoodCategoryAllergy("2", "check2"));
        foodcategoryallergylist.add(new FoodCategoryAllergy("3", "check3"));
        foodcategoryallergylist.add(new FoodCategoryAllergy("4", "check4"));
        foodcategoryallergylist.add(new FoodCategoryAllergy("5", "check5"));
        foodcategoryallergylist.add(new FoodCategoryAllergy("6", "check6"));
        foodcategoryallergylist.add(new FoodCategoryAllergy("7", "check7"));
    }




}
