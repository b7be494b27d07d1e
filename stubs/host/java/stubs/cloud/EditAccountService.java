package stubs.cloud;

import org.w3c.dom.Element;

/**
 * Stand-in for EditAccount. Type 12 (forgot password): the account named by its login or e-mail
 * (usr n) gets a password reset; the answer tells where the mail went.
 */
public final class EditAccountService extends AccountService {

    public EditAccountService(CloudServer server) {
        super(server);
    }

    @Override
    protected boolean answer(Element request, Element reply) {
        final Element usr = child(request, "usr");
        if (!"12".equals(attribute(usr, "t"))) {
            message(reply, "This change of an account is not supported.");
            return false;
        }
        final String name = attribute(usr, "n");
        final CloudState.Account account = state().findAccount(name);
        if (account == null) {
            message(reply, "There is no account with the login or e-mail " + name + ".");
            return false;
        }
        state().requestPasswordReset(account);
        message(reply, "A link to set a new password was sent to " + account.email + ".");
        return true;
    }
}
