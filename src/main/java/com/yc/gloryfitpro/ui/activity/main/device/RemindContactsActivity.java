/*
 * Shared logic for the contact-list screens; a subclass supplies the title, the saved list, the
 * save label and how saving syncs. initRemind loads the saved list, registers the contact picker
 * and binds the list to an adapter built over the same List object. Because of that, adds and
 * removes change exactly the list that saveAndSync receives. A picked row is read through the
 * content resolver for its name and number.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.remind.RemindContact;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;

import java.util.List;

/**
 * A list of contacts for the watch, each picked from the phone's contacts (READ_CONTACTS). A tap on
 * one removes it; the save button keeps the list and sends it to the watch.
 */
public abstract class RemindContactsActivity extends RemindBaseActivity {
    /**
     * Backing list of mAdapter; the same object is handed to saveAndSync.
     */
    private List<RemindContact> mContacts;
    private ArrayAdapter<RemindContact> mAdapter;
    /**
     * registerForActivityResult must run before the activity reaches STARTED, so initRemind has to
     * be called that early.
     */
    private ActivityResultLauncher<Intent> mPickLauncher;

    protected abstract List<RemindContact> savedContacts();

    /** Keeps the list and sends it to the watch. */
    protected abstract void saveAndSync(List<RemindContact> contacts);

    protected abstract int saveTextRes();

    @Override
    protected String[] permissions() {
        return new String[]{android.Manifest.permission.READ_CONTACTS};
    }

    @Override
    protected void initRemind() {
        mContacts = savedContacts();
        mPickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A result that is not OK, or that carries no row URI (for example a cancelled
            // picker), adds nothing.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                addPicked(result.getData());
            }
        });
        binding.llAdd.setVisibility(View.VISIBLE);
        // Contacts come only from the picker, so the add row's text field stays hidden.
        binding.etContent.setVisibility(View.GONE);
        binding.lvItems.setVisibility(View.VISIBLE);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mContacts);
        binding.lvItems.setAdapter(mAdapter);
        // A tap deletes the contact at once, with no confirmation; nothing is stored or sent until
        // Save.
        binding.lvItems.setOnItemClickListener((parent, view, position, id) -> {
            mContacts.remove(position);
            mAdapter.notifyDataSetChanged();
        });
        binding.btSave.setVisibility(View.VISIBLE);
        binding.btSave.setText(saveTextRes());
        addClickListener(R.id.bt_add, R.id.bt_save);
    }

    private void addPicked(Intent data) {
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // try-with-resources closes the cursor even if getColumnIndexOrThrow throws for a missing
        // column, and it also accepts a null cursor.
        try (Cursor cursor = getContentResolver().query(data.getData(), projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read. Picking the same contact again adds a second entry.
                mContacts.add(new RemindContact(cursor.getString(cursor.getColumnIndexOrThrow(projection[0])),
                        cursor.getString(cursor.getColumnIndexOrThrow(projection[1]))));
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_add) {
            // The picker lists phone-number rows, so the returned URI points at one number row,
            // which has the DISPLAY_NAME and NUMBER columns that addPicked reads.
            mPickLauncher.launch(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI));
        } else if (v.getId() == R.id.bt_save) {
            // Without a watch nothing is stored either; the edited list exists only on screen.
            if (isConnected()) {
                saveAndSync(mContacts);
            } else {
                ShowAlphaDialog.show(1, this);
            }
        } else {
            // The back button is handled by the base class.
            super.onClick(v);
        }
    }
}
