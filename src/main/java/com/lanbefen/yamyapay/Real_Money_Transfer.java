package com.lanbefen.yamyapay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.goodiebag.pinview.Pinview;
import com.lanbefen.yamyapay.Model.Pojo_Money_Transfer;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Send money to a verified beneficiary of the logged-in remitter (MobileDMT/BeneAmount); the beneficiary comes
// in the arguments that BeneficeryList puts.
public class Real_Money_Transfer extends Fragment {
    EditText amount;
    Spinner spinner_mode;
    String[] mode = {"IMPS", "NEFT"};
    String bcid, beneName, beneMobile, accountNo, ifsc, bankname, pin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_real_money_transfer, container, false);
        Bundle bundle = getArguments();
        bcid = bundle.getString("Id");
        beneName = bundle.getString("BeneName");
        beneMobile = bundle.getString("BeneMobileNo");
        accountNo = bundle.getString("AccountNo");
        ifsc = bundle.getString("IFSC");
        bankname = bundle.getString("Bankname");
        pin = bundle.getString("Pin");
        ((TextView) view.findViewById(R.id.tvbenename)).setText(beneName);
        ((TextView) view.findViewById(R.id.tvaccountno)).setText(accountNo);
        ((TextView) view.findViewById(R.id.tvifsc)).setText(ifsc);
        ((TextView) view.findViewById(R.id.tvbankname)).setText(bankname);
        amount = view.findViewById(R.id.amount);
        spinner_mode = view.findViewById(R.id.spinner_mode);
        spinner_mode.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mode));
        Button submit = view.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (amount.getText().toString().trim().isEmpty()) {
                    amount.setError("Please enter amount");
                    return;
                }
                new AlertDialog.Builder(getActivity())
                        .setTitle("Money Transfer")
                        .setMessage("Are you sure you want transfer of ₹" + amount.getText().toString().trim() + " to " + beneName + " in this " + accountNo + "?")
                        .setNegativeButton("No", null)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                pinThenTransfer();
                            }
                        }).show();
            }
        });
        return view;
    }

    // the remitter's pincheck "0": the transaction PIN must be entered first
    private void pinThenTransfer() {
        if (!"0".equals(ImpsNeft.pincheck)) {
            transfer(pin);
            return;
        }
        final Dialog dialog = new Dialog(getActivity(), R.style.SheetDialog);
        dialog.setContentView(R.layout.dialog_pin);
        final Pinview pinView = dialog.findViewById(R.id.pinview);
        pinView.setPinViewEventListener(new Pinview.PinViewEventListener() {
            @Override
            public void onDataEntered(Pinview pinview, boolean fromUser) {
                if (pinView.getValue().length() < 4) {
                    Toast.makeText(getActivity(), "Invalid PIN", Toast.LENGTH_LONG).show();
                } else {
                    dialog.dismiss();
                    transfer(pinView.getValue());
                }
            }
        });
        dialog.show();
    }

    private void transfer(String pin) {
        final ProgressDialog dialog = Dilog.dialog(getActivity());
        dialog.show();
        String token = getActivity().getSharedPreferences("User_Detail", android.content.Context.MODE_PRIVATE).getString("token", "");
        Api.getClint().moneyTransfer(token, bankname, beneMobile, beneName, accountNo, amount.getText().toString().trim(), "1", ifsc,
                MoneyTransferProfile.remitterID, bcid, spinner_mode.getSelectedItem().toString(), pin, ImpsNeft.phone).enqueue(new Callback<Pojo_Money_Transfer>() {
            @Override
            public void onResponse(Call<Pojo_Money_Transfer> call, Response<Pojo_Money_Transfer> response) {
                dialog.dismiss();
                if (getActivity() == null) return;
                Pojo_Money_Transfer report = response.body();
                if (report == null) {
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_LONG).show();
                } else if (report.getERROR().equals("9")) {
                    Dilog.authdialog(getActivity(), report.getMESSAGE(), getActivity());
                } else {
                    Dilog.showCustomDialog(getActivity(), report.getMESSAGE());
                }
            }

            @Override
            public void onFailure(Call<Pojo_Money_Transfer> call, Throwable t) {
                dialog.dismiss();
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
