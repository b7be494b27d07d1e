package stubs.cloud;

import org.w3c.dom.Element;

/**
 * Stand-in for GetProjects: checks the login (usr n) and password (usr v) against the accounts
 * and answers the account and its projects (prs/pre id n adr zip rsd).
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
        final Element prs = append(reply, "prs");
        for (CloudState.Project project : state().projectsOf(account)) {
            final Element pre = append(prs, "pre");
            pre.setAttribute("id", project.id);
            pre.setAttribute("n", project.name);
            pre.setAttribute("adr", project.address);
            pre.setAttribute("zip", project.zip);
            pre.setAttribute("rsd", project.district);
        }
        return true;
    }
}
