package contacts;

/**
 * One phone contact of the contacts list.
 */
public final class ContactItem {

    public String name;
    public String number;
    public String photoUri;
}
