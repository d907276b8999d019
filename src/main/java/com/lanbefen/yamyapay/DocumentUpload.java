package com.lanbefen.yamyapay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbefen.yamyapay.Model.Document_List_Pojo;
import com.lanbefen.yamyapay.Model.UpdatePoJo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocumentUpload extends AppCompatActivity {

    static final int PICK = 1;
    Spinner docType;
    EditText docNo;
    ImageView docImage;
    Uri image;
    List<String> ids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_upload);
        ImageView back = findViewById(R.id.back);
        docType = findViewById(R.id.spDocType);
        docNo = findViewById(R.id.etDocNo);
        docImage = findViewById(R.id.ivDoc);
        Button choose = findViewById(R.id.btnChoose);
        Button upload = findViewById(R.id.btnUpload);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
            }
        });
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (docType.getSelectedItemPosition() < 1) {
                    Toast.makeText(DocumentUpload.this, "Please select document type", Toast.LENGTH_SHORT).show();
                } else if (docNo.getText().toString().trim().isEmpty()) {
                    docNo.setError("Please enter document number");
                } else if (image == null) {
                    Toast.makeText(DocumentUpload.this, "Please choose document image", Toast.LENGTH_SHORT).show();
                } else {
                    upload();
                }
            }
        });
        documentlist();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            image = data.getData();
            docImage.setImageURI(image);
        }
    }

    private void documentlist() {
        Api.getClint().DocumentList().enqueue(new Callback<Document_List_Pojo>() {
            @Override
            public void onResponse(Call<Document_List_Pojo> call, Response<Document_List_Pojo> response) {
                Document_List_Pojo res = response.body();
                if (res != null && "0".equals(res.getERROR())) {
                    List<String> names = new ArrayList<>();
                    names.add("Select Doctype");
                    ids.add("0");
                    for (Document_List_Pojo.DocumentsListBean doc : res.getDocumentsList()) {
                        ids.add(doc.getId());
                        names.add(doc.getDocumentName());
                    }
                    docType.setAdapter(new ArrayAdapter<>(DocumentUpload.this, android.R.layout.simple_list_item_1, names));
                } else {
                    Toast.makeText(DocumentUpload.this, res == null ? "Connection Time OUT!" : res.getMESSAGE(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Document_List_Pojo> call, Throwable t) {
                Toast.makeText(DocumentUpload.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    private static RequestBody text(String s) {
        return RequestBody.create(MediaType.parse("text/plain"), s);
    }

    private void upload() {
        byte[] bytes;
        try (InputStream in = getContentResolver().openInputStream(image)) {
            bytes = Okio.buffer(Okio.source(in)).readByteArray();
        } catch (IOException | RuntimeException e) {
            Toasty.error(this, "Cannot read image", Toast.LENGTH_SHORT).show();
            return;
        }
        MultipartBody.Part photo = MultipartBody.Part.createFormData("photo_1", "document.jpg",
                RequestBody.create(MediaType.parse("image/*"), bytes));
        String token = getSharedPreferences("User_Detail", MODE_PRIVATE).getString("token", "");
        final ProgressDialog dialog = Dilog.dialog(this);
        dialog.show();
        // one document per upload: the other images and company fields are left out
        Api.getClint().updateitem(text(token), text(docType.getSelectedItem().toString()), text(docNo.getText().toString().trim()),
                photo, null, null, null, null, null, text(ids.get(docType.getSelectedItemPosition())), null,
                null, null, null, null, null, null, null, text(String.valueOf(BuildConfig.VERSION_CODE)))
                .enqueue(new Callback<UpdatePoJo>() {
                    @Override
                    public void onResponse(Call<UpdatePoJo> call, Response<UpdatePoJo> response) {
                        dialog.dismiss();
                        UpdatePoJo res = response.body();
                        if (res == null) {
                            Toast.makeText(DocumentUpload.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                        } else if ("0".equals(res.getERRORCODE())) {
                            Dilog.showCustomDialog(DocumentUpload.this, res.getMESSAGE());
                        } else if ("9".equals(res.getERRORCODE())) {
                            Dilog.authdialog(DocumentUpload.this, res.getMESSAGE(), DocumentUpload.this);
                        } else {
                            Toasty.error(DocumentUpload.this, res.getMESSAGE(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdatePoJo> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(DocumentUpload.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
