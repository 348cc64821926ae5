package ir.elsarel.sms.helper;

import java.util.ArrayList;

/**
 * A device contact: its display name and its phone numbers as stored on the device.
 */
public class Contact {
    public String id;
    public String name;
    public ArrayList<ContactPhone> numbers = new ArrayList<>();

    public Contact(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public void addNumber(String number, String type) {
        numbers.add(new ContactPhone(number, type));
    }

    /** One phone number of a contact; type is the provider's label text ("2" is mobile). */
    public static class ContactPhone {
        public String number;
        public String type;

        public ContactPhone(String number, String type) {
            this.number = number;
            this.type = type;
        }
    }
}
