package ir.elsarel.sms.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the device contacts with their phone numbers from the ContactsContract provider. Needs
 * the READ_CONTACTS permission.
 */
public class ContactFetcher {
    private final Context context;

    public ContactFetcher(Context context) {
        this.context = context;
    }

    /**
     * Every contact that has at least one phone number, in display-name order, each with its
     * numbers in the order the provider returns them.
     */
    public ArrayList<Contact> fetchAll() {
        Map<String, Contact> contacts = new LinkedHashMap<>();
        ContentResolver resolver = context.getContentResolver();
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE};
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor == null) {
            return new ArrayList<>();
        }
        try {
            int idIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int typeIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
            while (cursor.moveToNext()) {
                String number = numberIndex >= 0 ? cursor.getString(numberIndex) : null;
                if (number == null) {
                    continue;
                }
                String id = idIndex >= 0 ? cursor.getString(idIndex) : null;
                String name = nameIndex >= 0 ? cursor.getString(nameIndex) : null;
                String key = id != null ? id : name + "\u0000" + number;
                Contact contact = contacts.get(key);
                if (contact == null) {
                    contact = new Contact(id, name == null ? "" : name);
                    contacts.put(key, contact);
                }
                contact.addNumber(number, typeIndex >= 0 ? cursor.getString(typeIndex) : null);
            }
        } finally {
            cursor.close();
        }
        return new ArrayList<>(contacts.values());
    }
}
