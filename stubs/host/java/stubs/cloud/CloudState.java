package stubs.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the cloud's data: the accounts and projects the stand-in server holds in memory.
 * Every answer of the server is computed from this state; requests that create things change it.
 */
public final class CloudState {

    public static final String ROLE_CRAFTSMAN = "Craftsman";
    public static final String ROLE_CUSTOMER = "Customer";

    /** An account: login, password and what GetProjects tells about it. */
    public static final class Account {
        public final String id;
        public final String login;
        public final String password;
        public final String email;
        public final String role;
        /** the account that created this one (AddAccount t=10), or null */
        public final String creatorId;
        /** logged out by the app 30 minutes after the login (the "alo" flag) */
        public final boolean autoLogout;
        /** the profile ("prf") as sent at registration: attribute name to value */
        public final Map<String, String> profile = new LinkedHashMap<>();
        /** how often a password reset was asked for (EditAccount t=12) */
        public int passwordResets = 0;

        Account(String id, String login, String password, String email, String role, String creatorId, boolean autoLogout) {
            this.id = id;
            this.login = login;
            this.password = password;
            this.email = email;
            this.role = role;
            this.creatorId = creatorId;
            this.autoLogout = autoLogout;
        }
    }

    /** A project of an account; its id is the project group ("pg") the device services use. */
    public static final class Project {
        public final String id;
        public final String ownerId;
        public final String name;
        public final String address;
        public final String zip;
        public final String district;

        Project(String id, String ownerId, String name, String address, String zip, String district) {
            this.id = id;
            this.ownerId = ownerId;
            this.name = name;
            this.address = address;
            this.zip = zip;
            this.district = district;
        }
    }

    private final List<Account> accounts = new ArrayList<>();
    private final List<Project> projects = new ArrayList<>();
    /** the devices of the projects */
    public final CloudDevices devices = new CloudDevices();
    /** the readings of the devices, which the statistics services sum up */
    public final CloudReadings readings = new CloudReadings(devices);
    /** the bonus programme: members, points, codes */
    public final CloudBonus bonus = new CloudBonus();
    private int nextId = 1001;

    /**
     * Two accounts: the craftsman "meier" (password "Wasser2024", administrator of the bonus
     * programme for his company) with three projects, and the
     * customer "schulz" (password "Filter2024", auto-logout) with one.
     */
    public static CloudState seeded() {
        final CloudState state = new CloudState();
        final Account meier = state.addAccount("meier", "Wasser2024", "meier@example.com", ROLE_CRAFTSMAN, null, false);
        meier.profile.put("fna", "Hans");
        meier.profile.put("sna", "Meier");
        meier.profile.put("com", "Meier Sanitaer");
        final Project school = state.addProject(meier.id, "Schule am Park", "Parkstrasse 4", "10115", "Berlin");
        state.devices.seed(school.id);
        final Project hotel = state.addProject(meier.id, "Hotel Seeblick", "Uferweg 12", "78462", "Konstanz");
        state.devices.seedAlarm(hotel.id);
        final Project house = state.addProject(meier.id, "Wohnhaus Lindenallee", "Lindenallee 7", "50667", "Koeln");
        // a Limex, a filling station and a hygiene module, for their statistics
        state.devices.add(house.id, 40, 16, 0, "SN3001", "Salt store").with("SRN", "SN3001", "VER", "Limex V1.1", "ALM", "FF", "PRS", "3000",
                "WHU", "0", "IWH", "18", "OWH", "6", "RTH", "2", "RTM", "0", "RPD", "4", "SS1", "5", "SV1", "10", "RES", "70")
                .listing("ss", "5", "owh", "6", "whu", "0");
        state.devices.add(house.id, 20, 20, 0, "SN3002", "Heating fill").with("SRN", "SN3002", "HNU", "0", "RAW", "D:18", "MIX", "D:8", "SDB", "15");
        state.devices.add(hotel.id, 60, 21, 0, "SN3003", "Flushing unit").with("SRN", "SN3003", "CSL", "3", "SCF", "20", "CSS", "3");
        // older devices: an online Safe-T and a WiFlow (reached over Bluetooth as stubs.ble.WiFlowStandIn)
        state.devices.add(house.id, 1, 1, 0, "SN3004", "Cellar valve").with("SRN", "SN3004", "VER", "Safe-T  V2.10", "VLV", "20", "LE", "3");
        state.devices.add(house.id, 100, 27, 0, "WF2000123456", "Kitchen filter").with("SRN", "WF2000123456");
        state.devices.add(hotel.id, 4, 5, 0, "SN3005", "Cold line").with("SRN", "SN3005", "VLV", "10", "TMP", "0");
        // an offline Safe-Tec, reached on its own access point (stubs.device.DeviceApStandIn has its serial number)
        state.devices.add(house.id, 140, 35, 0, "SN1001", "Guest flat").with("SRN", "SN1001").status = 3;
        state.bonus.addAdministrator(meier);
        final Account schulz = state.addAccount("schulz", "Filter2024", "schulz@example.com", ROLE_CUSTOMER, null, true);
        schulz.profile.put("fna", "Eva");
        schulz.profile.put("sna", "Schulz");
        state.addProject(schulz.id, "Einfamilienhaus Schulz", "Gartenweg 3", "80331", "Muenchen");
        return state;
    }

    public synchronized Account addAccount(String login, String password, String email, String role, String creatorId, boolean autoLogout) {
        final Account account = new Account(String.valueOf(nextId++), login, password, email, role, creatorId, autoLogout);
        accounts.add(account);
        return account;
    }

    public synchronized Project addProject(String ownerId, String name, String address, String zip, String district) {
        final Project project = new Project("P" + (nextId++), ownerId, name, address, zip, district);
        projects.add(project);
        return project;
    }

    public synchronized void requestPasswordReset(Account account) {
        account.passwordResets++;
    }

    /**
     * @return the account whose login or e-mail is the given text (case ignored), or null
     */
    public synchronized Account findAccount(String loginOrEmail) {
        if (loginOrEmail == null)
            return null;
        for (Account account : accounts) {
            if (loginOrEmail.equalsIgnoreCase(account.login) || loginOrEmail.equalsIgnoreCase(account.email))
                return account;
        }
        return null;
    }

    /** @return the account with the id, or null */
    public synchronized Account findAccountById(String id) {
        for (Account account : accounts) {
            if (account.id.equals(id))
                return account;
        }
        return null;
    }

    /**
     * @return the projects the account sees: its own and those of the accounts it created
     */
    public synchronized List<Project> projectsOf(Account account) {
        final List<Project> result = new ArrayList<>();
        for (Project project : projects) {
            if (project.ownerId.equals(account.id) || createdBy(project.ownerId, account.id))
                result.add(project);
        }
        return result;
    }

    /**
     * @return the project with the id if the account with the id sees it, else null
     */
    public synchronized Project projectOf(String accountId, String projectId) {
        for (Account account : accounts) {
            if (account.id.equals(accountId)) {
                for (Project project : projectsOf(account)) {
                    if (project.id.equals(projectId))
                        return project;
                }
            }
        }
        return null;
    }

    private boolean createdBy(String accountId, String creatorId) {
        for (Account account : accounts) {
            if (account.id.equals(accountId))
                return creatorId.equals(account.creatorId);
        }
        return false;
    }
}
