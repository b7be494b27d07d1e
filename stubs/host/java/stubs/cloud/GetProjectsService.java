package stubs.cloud;

import org.w3c.dom.Element;

/**
 * Stand-in for GetProjects: checks the login (usr n) and password (usr v) against the accounts
 * and answers the account, its projects (prs/pre id n adr zip rsd) and, for a bonus member, the
 * member (qru, see CloudBonus.writeMember).
 */
public final class GetProjectsService extends AccountService {

    public GetProjectsService(CloudServer server) {
        super(server);
    }

    @Override
    protected boolean answer(Element request, Element reply) {
        final Element usr = child(request, "usr");
        final CloudState.Account account = state().findAccount(attribute(usr, "n"));
        if (account == null || !account.password.equals(attribute(usr, "v"))) {
            message(reply, "Login name or password is wrong.");
            return false;
        }
        writeAccount(reply, account, 0);
        writeProjects(reply, account);
        state().bonus.writeMember(reply, account);
        return true;
    }
}
