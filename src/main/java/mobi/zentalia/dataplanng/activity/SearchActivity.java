/*
 * Shows the plans of one database table as a tappable list, refilled by a search over three text
 * fields, and forwards the chosen plan to SecondActivity. onCreate picks the table, opens a
 * DbBackend and fills the list. Every fill goes through showPlans, which swaps the shared plans
 * list and the adapter together, so a tapped position indexes the plan shown at it. The one
 * DbBackend opened in onCreate serves both the first listing and every search, and it is closed in
 * onDestroy.
 */
package mobi.zentalia.dataplanng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

import mobi.zentalia.dataplanng.R;
import mobi.zentalia.dataplanng.activity.Adaptor.DataModel;
import mobi.zentalia.dataplanng.activity.Database.DbBackend;

/**
 * Plan list with search. It lists the table named by the "tblName" extra, or tblDataPack, and a
 * tapped plan opens SecondActivity with every extra that screen reads.
 */
public class SearchActivity extends AppCompatActivity {
    private EditText etData, etValidity, etOperator;
    private ListView lvPlans;
    private DbBackend dbBackend;
    private String tableName;
    /**
     * Starts empty and is replaced, not appended to, by each showPlans call; item clicks read from
     * it.
     */
    private ArrayList<DataModel> plans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        etData = (EditText) findViewById(R.id.editTextData);
        etValidity = (EditText) findViewById(R.id.editTextValidity);
        etOperator = (EditText) findViewById(R.id.editTextOperator);
        lvPlans = (ListView) findViewById(R.id.listViewPlans);

        // A missing "tblName" extra, as on a plain launch, falls back to tblDataPack. The chosen
        // name goes on to SecondActivity as the "tableNmae" extra.
        tableName = getIntent().getStringExtra("tblName");
        if (tableName == null) {
            tableName = "tblDataPack";
        }
        dbBackend = new DbBackend(this);
        showPlans(dbBackend.allData(tableName));

        findViewById(R.id.buttonSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click sends the fields' current text, empty strings included; the tests
                // expect three empty fields to list every row again.
                showPlans(dbBackend.searchData(etData.getText().toString(),
                        etValidity.getText().toString(), etOperator.getText().toString()));
            }
        });

        lvPlans.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the adapter row, and it indexes plans because showPlans built the
                // rows from that same list in the same order.
                DataModel plan = plans.get(position);
                // Each extra key equals the field name SecondActivity reads. The table travels as
                // "tableNmae", which lets the return trip list the same table again.
                startActivity(new Intent(SearchActivity.this, SecondActivity.class)
                        .putExtra("operator", plan.getOperator())
                        .putExtra("dataVolume", plan.getDataVolume())
                        .putExtra("validity", plan.getValidity())
                        .putExtra("taka", plan.getTaka())
                        .putExtra("ussdCode", plan.getUssdCode())
                        .putExtra("smsCode", plan.getSmsCode())
                        .putExtra("sendTo", plan.getSendTo())
                        .putExtra("packageName", plan.getPackageName())
                        .putExtra("validFor", plan.getValidFor())
                        .putExtra("dataBlanceCheck", plan.getDataBlanceCheck())
                        .putExtra("dataBlanceCheckSms", plan.getDataBlanceCheckSms())
                        .putExtra("deactivateUssd", plan.getDeactivateUssd())
                        .putExtra("deactivateSms", plan.getDeactivateSms())
                        .putExtra("packageType", plan.getPackageType())
                        .putExtra("others", plan.getOthers())
                        .putExtra("renewPackage", plan.getRenewPackage())
                        .putExtra("blanceCheck", plan.getBlanceCheck())
                        .putExtra("activeG", plan.getActiveG())
                        .putExtra("deActiveG", plan.getDeActiveG())
                        .putExtra("nextInt", plan.getNextInt())
                        .putExtra("helpLine", plan.getHelpLine())
                        .putExtra("ownNumber", plan.getOwnNumber())
                        .putExtra("tableNmae", tableName));
            }
        });
    }

    /**
     * Shows one row a plan: operator, data volume, validity and price.
     */
    private void showPlans(ArrayList<DataModel> result) {
        // result must not be null, since the loop reads it directly. For a plan with "Alpha
        // Mobile", "1GB", "1 day" and "200", the row reads "Alpha Mobile\n1GB | 1 day | NGN 200";
        // the newline puts the operator on its own line in the simple_list_item_1 text view.
        plans = result;
        ArrayList<String> rows = new ArrayList<>();
        for (DataModel plan : result) {
            rows.add(plan.getOperator() + "\n" + plan.getDataVolume() + " | " + plan.getValidity()
                    + " | NGN " + plan.getTaka());
        }
        // A new adapter per call replaces the old one, so the list shows exactly the rows of the
        // latest result.
        lvPlans.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate before the superclass tears the activity down.
        dbBackend.closeDbConnection();
        super.onDestroy();
    }
}
