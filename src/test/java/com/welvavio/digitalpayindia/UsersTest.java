/*
 * Creates users under a logged-in distributor or master through the create screen. Results are
 * checked by logging in as the new user, reading the stored type and the home balance, and reading
 * the user list. The list tests cover its order, a search filter, and the transfer button that
 * opens the fund screen with the chosen user looked up. A last test binds the panel adapter
 * directly, without any screen.
 */
package com.welvavio.digitalpayindia;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.welvavio.digitalpayindia.activity.CreateUserActivity;
import com.welvavio.digitalpayindia.activity.FundRequestActivity;
import com.welvavio.digitalpayindia.activity.UserListActivity;
import com.welvavio.digitalpayindia.adapters.DistributedAdapter;
import com.welvavio.digitalpayindia.models.DistributedpanelModel;
import com.welvavio.digitalpayindia.utils.AppPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/** Creating users under the account, and the list of them. */
public class UsersTest extends PortalTestBase {

    private static String create(String mobile, String name) {
        CreateUserActivity screen = start(CreateUserActivity.class);
        type(screen, R.id.etEnterMobileNumber, mobile);
        type(screen, R.id.etUserName, name);
        type(screen, R.id.etUserPassword, "secret1");
        type(screen, R.id.etUserEmail, "new@shop.example");
        // Every created user gets the password secret1, which the later logins rely on, and the
        // dialog text is returned.
        return message(awaitDialog(() -> click(screen, R.id.cvCreateUserBtn)));
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvRetailerName)).getText().toString();
    }

    @Test
    public void distributorCreatesRetailerAndMasterCreatesDistributor() {
        login(DISTRIBUTOR, DISTRIBUTOR_PASS);
        assertEquals("New User Added Succesffully", create("9000000010", "Nisha Stores"));
        login("9000000010", "secret1");
        // The new user can log in and starts with a 0.00 balance.
        assertHomeBalance("0.00");

        login(MASTER, MASTER_PASS);
        assertEquals("New User Added Succesffully", create("9000000011", "Arun Traders"));
        RecyclerView list = start(UserListActivity.class).findViewById(R.id.rvUserList);
        // The list fills asynchronously, so the count is awaited; the master's list holds two
        // users.
        waitFor("two users", () -> list.getAdapter().getItemCount() == 2);
        login("9000000011", "secret1");
        // A user created by the master is stored with type distributor.
        assertEquals("distributor", AppPrefs.getStringPref("cus_type", list.getContext()));
    }

    @Test
    public void takenMobileAndMissingFieldsFail() {
        login(DISTRIBUTOR, DISTRIBUTOR_PASS);
        // A mobile already held by the seeded retailer is refused.
        assertEquals("Adding New User Failed", create(RETAILER, "Copy Cat"));
        CreateUserActivity screen = start(CreateUserActivity.class);
        type(screen, R.id.etEnterMobileNumber, "90000");
        // A single click reports the short mobile, the empty name and the empty password together,
        // so these checks do not stop at the first failure.
        click(screen, R.id.cvCreateUserBtn);
        assertEquals("Enter Valid Mobile Number", error(screen, R.id.etEnterMobileNumber));
        assertEquals("Enter Name", error(screen, R.id.etUserName));
        assertEquals("Enter Password", error(screen, R.id.etUserPassword));
    }

    @Test
    public void listShowsNewestFirst() {
        login(DISTRIBUTOR, DISTRIBUTOR_PASS);
        create("9000000013", "Asha Mart");
        create("9000000014", "Bala Phones");
        create("9000000015", "Chand Stores");
        RecyclerView list = start(UserListActivity.class).findViewById(R.id.rvUserList);
        waitFor("four users", () -> list.getAdapter().getItemCount() == 4);
        // Newest first: the three users in reverse order of creation, then the seeded retailer.
        String[] expected = {"Chand Stores", "Bala Phones", "Asha Mart", "Ravi Retailer"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], name(list, i));
        }
    }

    @Test
    public void listSearchAndTransferButton() {
        login(DISTRIBUTOR, DISTRIBUTOR_PASS);
        create("9000000012", "Om Mobiles");
        UserListActivity screen = start(UserListActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvUserList);
        waitFor("two users", () -> list.getAdapter().getItemCount() == 2);

        // Lower-case input still matches, so the search ignores case.
        type(screen, R.id.etSearch, "om mobiles");
        click(screen, R.id.ivSearcBtn);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Om Mobiles", name(list, 0));
        type(screen, R.id.etSearch, "Ravi Retailer");
        click(screen, R.id.ivSearcBtn);
        assertEquals(1, list.getAdapter().getItemCount());
        // This row view is kept and clicked after the search below has emptied the list.
        View ravi = row(list, 0);
        type(screen, R.id.etSearch, "nobody");
        click(screen, R.id.ivSearcBtn);
        assertEquals(0, list.getAdapter().getItemCount());

        ravi.findViewById(R.id.btnRs).performClick();
        FundRequestActivity transfer = next(screen, FundRequestActivity.class);
        assertEquals(RETAILER, text(transfer, R.id.etUserMobile));
        // The transfer screen arrives with the row's mobile filled in and looks up that user's id
        // asynchronously.
        waitFor("user looked up", () -> "1003".equals(field(transfer, "user_list_id")));
        type(transfer, R.id.etUserMobile, "9000000012");
        // Retyping the mobile triggers another lookup, replacing the id with the one for the user
        // created above.
        waitFor("typed user looked up", () -> "1004".equals(field(transfer, "user_list_id")));
    }

    @Test
    public void panelRowShowsTitleAndDescription() {
        // The model is built from JSON with Gson, so title and desc are set through its serialized
        // names.
        DistributedpanelModel panel = new Gson().fromJson("{\"title\":\"Add User\",\"desc\":\"New retailer\"}",
                DistributedpanelModel.class);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new DistributedAdapter(new ArrayList<>(Collections.singletonList(panel))));
        // row() gives the standalone list a fixed 1080 by 4000 layout so that the single holder is
        // bound.
        View panelRow = row(list, 0);
        assertEquals("Add User", ((TextView) panelRow.findViewById(R.id.tvAddUser)).getText().toString());
        assertEquals("New retailer", ((TextView) panelRow.findViewById(R.id.tvAddUserDesc)).getText().toString());
    }
}
