/*
 * Keeps the SMS app's local data in one SQLite database through the platform's open helper:
 * contact groups and their members, saved template texts, send jobs, delivery reports, received
 * messages and city-based number requests. Each public method opens the database itself, runs one
 * insert, query, update or delete batch, then closes it, so callers hold no connection between
 * calls. Reads turn every cursor row into a model object by column position, which ties each
 * reader to the column order in the create statements. Group rows carry a member count that the
 * contact methods rewrite beside their own changes, mostly from a number the caller supplies
 * rather than a recount.
 */
package ir.elsarel.sms.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import ir.elsarel.sms.model.entity.City;
import ir.elsarel.sms.model.entity.Contact;
import ir.elsarel.sms.model.entity.Group;
import ir.elsarel.sms.model.entity.Message;
import ir.elsarel.sms.model.entity.Report;
import ir.elsarel.sms.model.entity.SendMsg;
import ir.elsarel.sms.model.entity.SimpleModel;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    // Database Name
    private static final String DATABASE_NAME = "elsarel";
    // version of database
    private static final int DATABASE_VERSION = 8;

    /**
     * These names are shared by the create, drop, query and delete strings below, so renaming a
     * table here renames it everywhere in this class.
     */
    private static final String TABLE_City = "tbl_allcity";
    private static final String TABLE_Group = "tbl_group";
    private static final String TABLE_Contact = "tbl_contact";
    private static final String TABLE_DefaultSms = "tbl_defaultsms";
    private static final String TABLE_Report = "tbl_report";
    private static final String TABLE_Message = "tbl_message";
    private static final String TABLE_Send = "tbl_send";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // contactnumber is a stored count, not a computed one: addGroup, addContact, deleteContact
        // and add_remove_Detail overwrite it, and nothing here recounts tbl_contact to check it.
        String CreateTableGroup = "CREATE TABLE " + TABLE_Group + " (id INTEGER PRIMARY KEY AUTOINCREMENT " +
                " , name TEXT " +
                " , contactnumber INTEGER )";

        // groupcode holds the id of a tbl_group row, but no foreign key is declared, so
        // deleteGroup and add_remove_Detail remove member rows with their own delete calls.
        String CreateTableContact = "CREATE TABLE " + TABLE_Contact + " (id INTEGER PRIMARY KEY AUTOINCREMENT " +
                " , name TEXT " +
                " , mobile TEXT " +
                " , groupcode INTEGER " +
                " , addfromlist INTEGER)";

        // The code column is created, but no method here writes it; getDefaultSms fills the
        // model's code from the row id instead.
        String CreateTableDefaultSms = "CREATE TABLE " + TABLE_DefaultSms + " (id INTEGER PRIMARY KEY AUTOINCREMENT " +
                " , name TEXT " +
                " , code INTEGER " +
                ")";
        // The code column is the key updateStatusReport matches on, and status is set to
        // notconfirm by addReport when the row is inserted.
        String CreateTableReport = "CREATE TABLE " + TABLE_Report + " (id INTEGER PRIMARY KEY AUTOINCREMENT " +
                " , msg TEXT " +
                " , code TEXT " +
                " ,date TEXT " +
                " ,sim TEXT" +
                " ,future TEXT" +
                " ,status TEXT" +
                " ,reciever TEXT" +
                ")";
        String CreateTableMessage = "CREATE TABLE " + TABLE_Message + " (id INTEGER PRIMARY KEY AUTOINCREMENT " +
                " , msg TEXT " +
                " , sender TEXT " +
                " ,time TEXT " +
                " ,reciever TEXT" +
                ")";
        String CreateTableSend = "CREATE TABLE " + TABLE_Send + " (id INTEGER PRIMARY KEY AUTOINCREMENT " +
                " , type INTEGER " +
                " , uname TEXT " +
                " , pass TEXT " +
                " , fromwho TEXT " +
                " , message TEXT " +
                " , towho TEXT " +
                " , time TEXT " +
                " , fromrow TEXT " +
                " , count TEXT " +
                " , firstcode TEXT " +
                " , seccode TEXT " +
                " , thirdcode TEXT " +
                " ,isptp INTEGER )";

        // Columns from type to shahr sit at positions 1 to 8, the indexes getCity reads them back
        // by.
        String CreateTableAllCity = "CREATE TABLE " + TABLE_City + " (id INTEGER PRIMARY KEY AUTOINCREMENT " +
                " , type INTEGER " +
                " , numcount TEXT " +
                " , cityid TEXT " +
                " , numbertype TEXT " +
                " , fromrow TEXT " +
                " , countsend TEXT " +
                " , ostan TEXT " +
                " , shahr TEXT " +
                ")";
        // No table refers to another through a constraint, so the order of these statements has no
        // effect.
        db.execSQL(CreateTableGroup);
        db.execSQL(CreateTableContact);
        db.execSQL(CreateTableDefaultSms);
        db.execSQL(CreateTableReport);
        db.execSQL(CreateTableMessage);
        db.execSQL(CreateTableSend);
        db.execSQL(CreateTableAllCity);

    }


    /**
     * Every upgrade, whatever the old version, discards all seven tables and their rows rather
     * than migrating columns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_Group);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_Contact);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DefaultSms);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_Report);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_Message);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_Send);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_City);

        // Rebuilding the schema after the drops leaves the database open with empty tables in the
        // current layout.
        onCreate(db);
    }


    //start AddCity
    public long addCity(City city) {
        // Get the Data Repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("type", city.getType());
        values.put("numcount", city.getNumcount());
        values.put("cityid", city.getCityid());
        values.put("numbertype", city.getNumbertype());
        values.put("fromrow", city.getFromrow());
        values.put("countsend", city.getCountsend());
        values.put("ostan", city.getOstan());
        values.put("shahr", city.getShahr());

        // Insert the new row, returning the primary key value of the new row
        long newRowId = db.insert(TABLE_City, null, values);

        // Closing here means every call reopens the database; db.insert reports -1 when the row
        // could not be inserted, and that value is logged and returned unchanged.
        db.close();
        Log.i("TAG", "insert TABLE_City: " + String.valueOf(newRowId));
        return newRowId;
    }

    /**
     * Returns every city row in the order the query yields, or an empty list when the table is
     * empty because moveToFirst then returns false.
     */
    public List<City> getCity() {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT  * FROM " + TABLE_City;
        Cursor cursor = db.rawQuery(query, null);
        List<City> list = new ArrayList<>();

        // Move to first row
        if (cursor.moveToFirst()) {

            do {
                City city = new City();
                // Index 0 is the id and is skipped, so City carries no key; the rest follow the
                // create order, for example index 8 is shahr.
                city.setType(cursor.getInt(1));
                city.setNumcount(cursor.getString(2));
                city.setCityid(cursor.getString(3));
                city.setNumbertype(cursor.getString(4));
                city.setFromrow(cursor.getString(5));
                city.setCountsend(cursor.getString(6));
                city.setOstan(cursor.getString(7));
                city.setShahr(cursor.getString(8));

                list.add(city);
            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();


        return list;
    }
    //end city

    //start AddGroup
    public long addGroup(String name, int contactNum, List<Contact> list) {
        // Get the Data Repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("contactnumber", contactNum);

        // Insert the new row, returning the primary key value of the new row
        long newRowId = db.insert(TABLE_Group, null, values);

        // Each member becomes its own row under the new group's id; contactnumber was stored from
        // contactNum, not list.size(), so the two can differ if the caller passes another number.
        for (int i = 0; i < list.size(); i++) {

            ContentValues values1 = new ContentValues();
            values1.put("mobile", list.get(i).getMobile());
            values1.put("name", list.get(i).getName());
            // The long id reaches an int through a string; if the group insert failed the id is -1
            // and every member gets groupcode -1, and an id beyond int range would throw
            // NumberFormatException.
            values1.put("groupcode", Integer.valueOf(String.valueOf(newRowId)));
            values1.put("addfromlist", list.get(i).getAddfromlist());

            db.insert(TABLE_Contact, null, values1);
        }
        db.close();
        Log.i("TAG", "insert group: " + String.valueOf(newRowId));
        return newRowId;
    }

    public List<Group> getGroup() {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT  * FROM " + TABLE_Group;
        Cursor cursor = db.rawQuery(query, null);
        List<Group> list = new ArrayList<>();

        // Move to first row
        if (cursor.moveToFirst()) {

            do {
                Group gp = new Group();
                // Column 0, the row id, becomes the group code that the contact, delete and rename
                // methods later take as gpCode or groupCode.
                gp.setGpCode(cursor.getInt(0));
                gp.setName(cursor.getString(1));
                gp.setContactNum(cursor.getInt(2));

                list.add(gp);
            } while (cursor.moveToNext());

        }

        cursor.close();
        db.close();
        return list;
    }

    //end group

    //start contact and edit contact
    public List<Contact> getContactsOfGroup(int groupCode) {
        SQLiteDatabase db = this.getReadableDatabase();
        // groupCode is an int, so concatenating it cannot change the query's shape; a code with no
        // members yields an empty list.
        String query = "SELECT  * FROM " + TABLE_Contact + " WHERE groupcode = " + groupCode;
        Cursor cursor = db.rawQuery(query, null);
        List<Contact> list = new ArrayList<>();

        // Move to first row
        if (cursor.moveToFirst()) {

            do {
                Contact contact = new Contact();
                contact.setContactCode(cursor.getInt(0));
                contact.setName(cursor.getString(1));
                contact.setMobile(cursor.getString(2));
                contact.setGroupCode(cursor.getInt(3));
                contact.setAddfromlist(cursor.getInt(4));

                list.add(contact);
            } while (cursor.moveToNext());

        }

        cursor.close();
        db.close();
        return list;
    }

    /**
     * The new row's group comes from contact.getGroupCode(), while the count update targets
     * gpCode, so both must name the same group; ContactCount is written as given, for example 4
     * when a group of 3 gains this member.
     */
    public long addContact(Contact contact, int ContactCount, int gpCode) {
        // Get the Data Repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("name", contact.getName());
        values.put("mobile", contact.getMobile());
        values.put("groupcode", contact.getGroupCode());
        values.put("addfromlist", contact.getAddfromlist());

        // Insert the new row, returning the primary key value of the new row
        long newRowId = db.insert(TABLE_Contact, null, values);

        //count contact in group table
        ContentValues values1 = new ContentValues();
        values1.put("contactnumber", ContactCount);

        // If no group has id gpCode, zero rows change and the contact row stays inserted
        // regardless.
        db.update(TABLE_Group,
                values1,
                "id = ?",
                new String[]{String.valueOf(gpCode)});

        db.close();
        Log.i("TAG", "insert contact: " + String.valueOf(newRowId));
        return newRowId;
    }
    //end contact

    //start addsend
    public long addSend(SendMsg send) {
        // Get the Data Repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values0 = new ContentValues();
        values0.put("type", send.getType());
        values0.put("uname", send.getUname());
        values0.put("pass", send.getPass());
        values0.put("fromwho", send.getFromwho());
        values0.put("message", send.getMessage());
        values0.put("towho", send.getTowho());
        values0.put("time", send.getTime());
        values0.put("fromrow", send.getFromrow());
        values0.put("count", send.getCount());
        values0.put("firstcode", send.getFirstcode());
        values0.put("seccode", send.getSeccode());
        values0.put("thirdcode", send.getThirdcode());
        values0.put("isptp", send.getIsptp());

        // Insert the new row, returning the primary key value of the new row
        long newRowId = db.insert(TABLE_Send, null, values0);
        db.close();
        Log.i("TAG", "insert send: " + String.valueOf(newRowId));
        return newRowId;
    }

    public List<SendMsg> getSendMsg() {
        SQLiteDatabase db = this.getReadableDatabase();
        // ORDER BY id DESC returns the newest jobs first; the id itself is not copied into
        // SendMsg.
        String query = "SELECT  * FROM " + TABLE_Send + " ORDER BY id DESC";
        Cursor cursor = db.rawQuery(query, null);
        List<SendMsg> list = new ArrayList<>();

        // Move to first row
        if (cursor.moveToFirst()) {

            do {
                SendMsg sended = new SendMsg();
                // Indexes 1 to 13 follow the tbl_send column order, with type and isptp read as
                // ints and the rest as strings.
                sended.setType(cursor.getInt(1));
                sended.setUname(cursor.getString(2));
                sended.setPass(cursor.getString(3));
                sended.setFromwho(cursor.getString(4));
                sended.setMessage(cursor.getString(5));
                sended.setTowho(cursor.getString(6));
                sended.setTime(cursor.getString(7));
                sended.setFromrow(cursor.getString(8));
                sended.setCount(cursor.getString(9));
                sended.setFirstcode(cursor.getString(10));
                sended.setSeccode(cursor.getString(11));
                sended.setThirdcode(cursor.getString(12));
                sended.setIsptp(cursor.getInt(13));

                list.add(sended);
            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();


        return list;
    }
    //end send

    //start addcontactfromlist
    public long addContactFromList(List<Contact> list) {
        // Get the Data Repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();
        // Each contact keeps its own groupCode, so one call can add members to several groups, and
        // no group's contactnumber is changed here.
        for (int i = 0; i < list.size(); i++) {

            ContentValues values = new ContentValues();
            values.put("name", list.get(i).getName());
            values.put("mobile", list.get(i).getMobile());
            values.put("groupcode", list.get(i).getGroupCode());
            values.put("addfromlist", list.get(i).getAddfromlist());

            db.insert(TABLE_Contact, null, values);
        }
        db.close();
        // Returns 1 whatever the inserts yield, even for an empty list, so the result cannot tell
        // the caller that a row failed.
        return 1;
    }
    //end contactfromlist

    //start deletegroup
    public int deleteGroup(int gpCode) {
        SQLiteDatabase db = this.getWritableDatabase();
        // delete row
        int count = db.delete(TABLE_Group, "id = ?", new String[]{String.valueOf(gpCode)});
        // The returned count covers only the group row; members with that groupcode are removed
        // here too, but their number is not reported.
        db.delete(TABLE_Contact, "groupcode = ?", new String[]{String.valueOf(gpCode)});
        db.close();
        return count;
    }

    /**
     * Empties five tables while tbl_message and tbl_allcity keep their rows; the tables themselves
     * stay, and SQLite's AUTOINCREMENT keeps counting from earlier ids because plain deletes leave
     * its sequence table alone.
     */
    public void deleteAllRecords() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_Group);
        db.execSQL("delete from " + TABLE_Contact);
        db.execSQL("delete from " + TABLE_DefaultSms);
        db.execSQL("delete from " + TABLE_Report);
        db.execSQL("delete from " + TABLE_Send);
        db.close();
    }

    //start deletecontact
    public int deleteContact(int contactCode, int contactCount, int gpCode) {
        // The count is 0 or 1 because id is the primary key; contactCount is written to the group
        // even when no contact row matched.
        SQLiteDatabase db = this.getWritableDatabase();
        // delete row
        int count = db.delete(TABLE_Contact, "id = ?", new String[]{String.valueOf(contactCode)});

        //contact count
        ContentValues values1 = new ContentValues();
        values1.put("contactnumber", contactCount);

        db.update(TABLE_Group,
                values1,
                "id = ?",
                new String[]{String.valueOf(gpCode)});

        db.close();
        return count;
    }

    //start updateGpName
    public int updateGpName(String name, int gpcode) {
        // Returns the number of groups renamed, 0 when no group has id gpcode.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("name", name);

        int count = db.update(TABLE_Group,
                values,
                "id = ?",
                new String[]{String.valueOf(gpcode)});

        db.close();

        return count;
    }

    public int add_remove_Detail(int gcode, List<Contact> list) {
        // Replaces a group's members wholesale: delete all old rows, insert the given list, then
        // set the stored count to the list's size.
        SQLiteDatabase db = this.getWritableDatabase();

        //delete all
        int delete_Item = db.delete(TABLE_Contact, "groupcode = ?", new String[]{String.valueOf(gcode)});

        //insert
        for (int i = 0; i < list.size(); i++) {

            ContentValues values1 = new ContentValues();
            values1.put("name", list.get(i).getName());
            values1.put("mobile", list.get(i).getMobile());
            // Rows go under each contact's own groupCode, not gcode; if they differ, the members
            // leave gcode while its count still says list.size().
            values1.put("groupcode", list.get(i).getGroupCode());
            values1.put("addfromlist", list.get(i).getAddfromlist());

            db.insert(TABLE_Contact, null, values1);
        }
        //edit contact number
        ContentValues values0 = new ContentValues();
        // Example: a group with 5 stored members given a list of 3 returns 5, the deleted count,
        // and its contactnumber becomes 3.
        values0.put("contactnumber", list.size());

        db.update(TABLE_Group,
                values0,
                "id = ?",
                new String[]{String.valueOf(gcode)});

        db.close();

        return delete_Item;
    }

    //start addDefaultSms
    public long addDefaultSms(SimpleModel sms) {
        // Get the Data Repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values0 = new ContentValues();
        // Only the text is stored; the row id becomes the template's code when it is read back.
        values0.put("name", sms.getText());

        // Insert the new row, returning the primary key value of the new row
        long newRowId = db.insert(TABLE_DefaultSms, null, values0);

        db.close();
        Log.i("TAG", "insert contact: " + String.valueOf(newRowId));
        return newRowId;
    }

    public List<SimpleModel> getDefaultSms() {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT  * FROM " + TABLE_DefaultSms;
        Cursor cursor = db.rawQuery(query, null);
        List<SimpleModel> list = new ArrayList<>();

        // Move to first row
        if (cursor.moveToFirst()) {

            do {
                SimpleModel sms = new SimpleModel();
                sms.setText(cursor.getString(1));
                // The id, not the code column, fills the code, and deleteDefaultSms and
                // updateDefaultSms use that value as the row key.
                sms.setCode(cursor.getInt(0));

                list.add(sms);
            } while (cursor.moveToNext());

        }

        cursor.close();
        db.close();
        return list;
    }

    //start deleteDefaultSms
    public int deleteDefaultSms(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // delete row
        int count = db.delete(TABLE_DefaultSms, "id = ?", new String[]{String.valueOf(id)});

        db.close();
        return count;
    }

    //start updateDefaultSms
    public int updateDefaultSms(SimpleModel model) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values0 = new ContentValues();
        values0.put("name", model.getText());

        // Returns the number of templates changed, 0 when model.getCode() names no row.
        int count = db.update(TABLE_DefaultSms,
                values0,
                "id = ?",
                new String[]{String.valueOf(model.getCode())});

        db.close();

        return count;
    }

    //start addReport
    public long addReport(String msg, String code, String date, String sim, String future, String reciever) {
        // Get the Data Repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values0 = new ContentValues();
        values0.put("msg", msg);
        values0.put("code", code);
        values0.put("date", date);
        values0.put("sim", sim);
        values0.put("future", future);
        // Every new report starts as notconfirm until updateStatusReport writes another status for
        // its code.
        values0.put("status", "notconfirm");
        values0.put("reciever", reciever);

        // Insert the new row, returning the primary key value of the new row
        long newRowId = db.insert(TABLE_Report, null, values0);

        db.close();
        Log.i("TAG", "insert report: " + String.valueOf(newRowId));
        return newRowId;
    }

    //start updateStatusReport
    public void updateStatusReport(String status, String masterCode) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values0 = new ContentValues();
        values0.put("status", status);

        // Matches by code, not id, so every report sharing that code gets the new status; nothing
        // is returned, so a code with no match goes unnoticed.
        db.update(TABLE_Report,
                values0,
                "code = ?",
                new String[]{String.valueOf(masterCode)});

        db.close();
    }

    public List<Report> getReport() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Newest reports come first; the id is not read into Report.
        String query = "SELECT  * FROM " + TABLE_Report + " ORDER BY id DESC";
        Cursor cursor = db.rawQuery(query, null);
        List<Report> list = new ArrayList<>();

        // Move to first row
        if (cursor.moveToFirst()) {

            do {
                Report report = new Report();
                report.setMsg(cursor.getString(1));
                // Column 2, code, fills balkCode, the same value updateStatusReport keys on.
                report.setBalkCode(cursor.getString(2));
                report.setDate(cursor.getString(3));
                report.setSim(cursor.getString(4));
                report.setFuture(cursor.getString(5));
                report.setStatus(cursor.getString(6));
                report.setReciever(cursor.getString(7));

                list.add(report);
            } while (cursor.moveToNext());

        }

        cursor.close();
        db.close();
        return list;
    }

    public long addMessage(String msg, String mobileNumber, String date, String reciever) {
        // Get the Data Repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();

        // mobileNumber lands in the sender column and date in time; getMessage reads them back as
        // from and time by position.
        ContentValues values0 = new ContentValues();
        values0.put("msg", msg);
        values0.put("sender", mobileNumber);
        values0.put("time", date);
        values0.put("reciever", reciever);

        // Insert the new row, returning the primary key value of the new row
        long newRowId = db.insert(TABLE_Message, null, values0);

        db.close();
        Log.i("TAG", "insert msg: " + String.valueOf(newRowId));
        return newRowId;
    }

    public List<Message> getMessage() {
        SQLiteDatabase db = this.getReadableDatabase();
        // With no ORDER BY, the query sets no row order, unlike the send and report lists, which
        // put the newest first.
        String query = "SELECT  * FROM " + TABLE_Message;
        Cursor cursor = db.rawQuery(query, null);
        List<Message> list = new ArrayList<>();

        // Move to first row
        if (cursor.moveToFirst()) {

            do {
                Message msg = new Message();
                msg.setMessage(cursor.getString(1));
                msg.setFrom(cursor.getString(2));
                msg.setTime(cursor.getString(3));
                msg.setTo(cursor.getString(4));

                list.add(msg);
            } while (cursor.moveToNext());

        }

        cursor.close();
        db.close();
        return list;
    }
}
