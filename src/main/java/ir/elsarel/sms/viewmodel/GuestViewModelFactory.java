/*
 * An empty class with no members, so it creates no view model.
 */
package ir.elsarel.sms.viewmodel;

public class GuestViewModelFactory{
}
