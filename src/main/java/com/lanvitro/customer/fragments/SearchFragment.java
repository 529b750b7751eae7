/*
 * Shows a searchable pick list for one kind of profile value, chosen by the "search_type"
 * argument, for example Company, Institution, Hometown, Employment, Degree or Nationality. On
 * every start it re-reads its arguments and binds its views. It then finds the calling profile or
 * in-principle fragments on the back stack and builds a SearchAdapter over the list that type
 * uses. SearchScrollListener receives this fragment and reads and updates its package-visible
 * paging fields and college list, so those fields are state shared with it. Tapping the "other"
 * option writes "Others" back into a caller fragment's public field, and onStop restores the main
 * activity's title, drawer and notification bar.
 */
package com.lanvitro.customer.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.adapters.SearchAdapter;
import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.dbModels.DBDegree;
import com.lanvitro.customer.model.College;
import com.lanvitro.customer.room.data.Company;
import com.lanvitro.customer.room.data.DBReference;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.DialogUtility;
import com.lanvitro.customer.utility.LogEntry;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public class SearchFragment extends SuperFragment {

    /**
     * Log tag for the search terms printed by observeSearchText.
     */
    private static final String TAG = SearchFragment.class.getName();

    /**
     * These three references are filled by findBackStackFragments from the profile screen's child
     * fragments and stay null when no match is found; setValue and the "other" click write picked
     * values into them.
     */
    public AddressPopulateFragment addressPopulateFragment;
    public EducationalSecondFragment educationalSecondFragment;
    public EducationalInfoFragment educationalInfoFragment;
    TextView otherTextView;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    private RelativeLayout searchLayout;
    EditText searchEditText;
    private View rootView;
    SearchAdapter adapter;
    /**
     * Read from the "search_type" argument; it selects which list is built, which events are
     * logged and which hint is shown.
     */
    String searchType;
    /**
     * Read from the "type" argument and passed to every SearchAdapter unchanged.
     */
    String type;

    /**
     * These lists start null; sortCompanies and sortColleges replace a null or empty list with a
     * new one, and a null referenceList is what makes loadReferences query the repository.
     */
    ArrayList<Company> companyList;
    ArrayList<DBReference> referenceList;
    ArrayList<College> collegeList;
    ArrayList<String> stringList;
    ArrayList<DBDegree> degreeList;

    private RelativeLayout notificationLayout;
    /**
     * Value written into the caller fragment when the user taps the "other" option.
     */
    private String defaultSelection = "Others";
    private Bundle arguments;
    /**
     * Cancelled in onDestroy so its thread does not outlive the fragment.
     */
    private Timer timer = new Timer();
    private ProgressBar progressBar;

    /*Pagination variable*/
    int offset = 0, firstVisibleItem, totalItemCount, visibleItemCount;
    /**
     * Gate for paging: SearchScrollListener clears it before loading a page, and fetchColleges
     * sets it back to true.
     */
    boolean canLoadMore = true;
    /**
     * Created once in onCreate; onStop clears it, which ends the company-search subscriptions but
     * leaves the container usable for the next start.
     */
    CompositeDisposable disposables;
    /**
     * Reset to false for each new view in onCreateView and set true at the end of onStart, so the
     * divider, text watcher and scroll listener are added once per view instead of on every start.
     */
    private boolean listenersAdded;
    private InInPrincipleFragment inInPrincipleFragment;

    private void skipLoading() {
    }


    /**
     * Runs on every onStart and re-finds all views. The divider is added only while listeners are
     * not yet added, because each call to addItemDecoration stacks another decoration.
     * requireNonNull throws if the fragment is detached. The activity's notification bar is hidden
     * here and shown again in onStop.
     */
    private void initializeUI() {
        searchLayout = rootView.findViewById(R.id.search_relative_layout);
        otherTextView = rootView.findViewById(R.id.select_other_text_view);
        recyclerView = rootView.findViewById(R.id.recycler_search_list);
        searchEditText = rootView.findViewById(R.id.edit_search);
        // A new layout manager is made on each start; SearchScrollListener reads it through the
        // field, so it always measures the current one.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (getActivity() != null && !listenersAdded) {
            DividerItemDecoration dividerItem = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(dividerItem);
        }
        notificationLayout = Objects.requireNonNull(getActivity()).findViewById(R.id.relative_notification);
        notificationLayout.setVisibility(View.INVISIBLE);
        progressBar = rootView.findViewById(R.id.search_progress);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new CompositeDisposable();
        LogEntry.logEvent("Search Screen", null, mTracker, true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.layout_search, container, false);
        // A freshly inflated view carries no listeners, so they must be attached again on the next
        // onStart.
        listenersAdded = false;
        return rootView;
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Hides the spinner and shows the "other" option so the user can still proceed. Only a String
     * equal to "cannot connect", ignoring case, gives the connection message; null or any other
     * object gives the generic one. getString needs an attached fragment, hence the isAdded check.
     */
    public void onFailure(Object object) {
        try {
            progressBar.setVisibility(View.GONE);
            otherTextView.setVisibility(View.VISIBLE);
            if (isAdded()) {
                String message;
                if (object != null && object instanceof String && object.toString().equalsIgnoreCase("cannot connect")) {
                    message = getString(R.string.cannot_connect);
                } else {
                    message = getString(R.string.something_went_wrong);
                }
                CommonUtility.showToast(getActivity(), message);
            }
        } catch (Exception ex) {
            NiraLog.printStackTrace(ex);
        }
    }

    /**
     * Order matters: arguments are read before logSearchScreen uses them; views are bound before
     * observeSearchText and setupSearch touch them; and back-stack fragments are found before
     * setupSearch hands them to the adapter.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showBackButton();
        }
        arguments = getArguments();
        initializeUI();
        logSearchScreen();
        setupOtherClickListener();
        if (!listenersAdded)
            addTextWatcher();
        findBackStackFragments();
        setupSearch();
        if (!listenersAdded)
            addScrollListener();
        // Set only after both guarded listener additions, so a later start on the same view skips
        // them.
        listenersAdded = true;
        // checking back visibility defence
        ((MainActivity) getActivity()).showBackButton();
    }

    /**
     * Restores the profile screen's title, back button, drawer and notification bar. Clearing
     * disposables stops the debounced company search; logSearchScreen subscribes again on the next
     * start.
     */
    @Override
    public void onStop() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setTitle("Profile");
            ((MainActivity) getActivity()).hideBackButton();
            ((MainActivity) getActivity()).setDrawer();
        }
        notificationLayout.setVisibility(View.VISIBLE);
        disposables.clear();
        super.onStop();
    }

    /**
     * Delivers a loaded list. The parameter type shadows the field, so this.type is the argument
     * value. A "College" type puts the list in the adapter's fourth slot and any other type puts
     * it in the second. A new adapter replaces the old one on each call. An empty list hides the
     * list view and shows the "other" option.
     */
    public void onSuccess(List list, String type) {
        try {
            progressBar.setVisibility(View.GONE);
            if (list.size() > 0) {
                otherTextView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (type.equalsIgnoreCase("College"))
                    adapter = new SearchAdapter(getActivity(), null, null, list, null, null, type, this.type);
                else
                    adapter = new SearchAdapter(getActivity(), list, null, null, null, null, type, this.type);
                recyclerView.setAdapter(adapter);
                recyclerView.removeAllViewsInLayout();
                adapter.notifyDataSetChanged();
            } else {
                otherTextView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            NiraLog.printStackTrace(ex);
        }
    }

    /**
     * For "Company", the id goes to whichever of the in-principle and educational-info fragments
     * was found; for "Institution", it goes to the educational second fragment; other types change
     * nothing.
     */
    public void setValue(String type, String id) {
        switch (type) {
            case "Company":
                if (inInPrincipleFragment != null)
                    inInPrincipleFragment.company = id;
                if (educationalInfoFragment != null)
                    educationalInfoFragment.companyID = id;
                break;

            case "Institution":
                educationalSecondFragment.institutionID = id;
                break;
        }
    }

    /**
     * Absent keys leave searchType and type at their earlier values. Only the Company case starts
     * observeSearchText, so the debounced repository search runs for companies alone.
     */
    private void logSearchScreen() {
        if (arguments != null) {
            if (arguments.containsKey("search_type")) {
                searchType = arguments.getString("search_type");
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).setTitle(searchType);
                }
            }
            if (arguments.containsKey("type")) {
                type = arguments.getString("type");
            }
        }
        if (CommonUtility.isValidString(searchType)) {
            switch (searchType) {
                case "Company":
                    LogEntry.logEvent("Search Screen", "Search Company", mTracker, false);
                    NiraFirebase.shared.logScreen("Search Company");
                    observeSearchText();
                    break;
                case "Institution":
                    NiraFirebase.shared.logScreen("Search Institution");
                    LogEntry.logEvent("Search Screen", "Search Institution", mTracker, false);
                    break;

                case "Hometown":
                    NiraFirebase.shared.logScreen("Search Home town");
                    LogEntry.logEvent("Search Screen", "Search Home town", mTracker, false);
                    break;
            }
        }
    }

    final void searchCompanies(String preference) {
        if (searchEditText.getText().toString().length() > 0) {
            // The text is wrapped as a LIKE pattern, so typing "ab" queries "%ab%" and matches any
            // name containing "ab".
            NiraApplication.getInstance().getNiraRepository().getAllCompaniesByIDRx("%" + searchEditText.getText().toString() + "%");
        } else {
            // companyList must already exist; setupSearch creates it through sortCompanies for the
            // Company type.
            companyList.clear();
            adapter.setDbCompany(null);
        }
    }

    private void showSearchDialog(String searchType) {
        try {
            new DialogUtility(getActivity(), this, "Search", searchType).showDialog();
        } catch (Exception ex) {
            NiraLog.printStackTrace(ex);
        }
    }

    /**
     * Treats each back-stack entry name as a fragment tag. For a ProfileFragment it scans the
     * child fragments and keeps the last match of each of the three types. Otherwise it keeps an
     * InInPrincipleFragment if one is found. Fields not matched keep their earlier values, and an
     * IllegalStateException from the fragment manager is only logged.
     */
    private void findBackStackFragments() {
        try {
            if (getActivity() != null && isAdded()) {
                int backStackCount = getActivity().getSupportFragmentManager().getBackStackEntryCount();
                for (int i = 0; i < backStackCount; i++) {
                    String backStackEntry = getActivity().getSupportFragmentManager().getBackStackEntryAt(i).getName();

                    Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(backStackEntry);
                    if (isAdded() && fragment instanceof ProfileFragment) {
                        List<Fragment> listFragments = fragment.getChildFragmentManager().getFragments();
                        for (Fragment fm : listFragments) {
                            if (fm instanceof EducationalInfoFragment) {
                                educationalInfoFragment = (EducationalInfoFragment) fm;
                            } else if (fm instanceof EducationalSecondFragment) {
                                educationalSecondFragment = (EducationalSecondFragment) fm;
                            } else if (fm instanceof AddressPopulateFragment) {
                                addressPopulateFragment = (AddressPopulateFragment) fm;
                            }
                        }

                    } else {
                        // Taking past fragment as in In Principle and set
                        // calling fragment instance to change their company id
                        if (fragment instanceof InInPrincipleFragment) {
                            inInPrincipleFragment = (InInPrincipleFragment) fragment;
                        }
                    }
                }
            }
        } catch (IllegalStateException ex) {
            NiraLog.printStackTraceDev(ex);
        }
    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(new SearchScrollListener(this));
    }


    /**
     * Keeps references whose valid name contains the typed text, ignoring case. For example, "an"
     * matches "Bank A". It sorts them with ReferenceComparator and hands them to the adapter.
     * Empty text leaves the adapter unchanged, and referenceList must already be loaded.
     */
    final void filterReferences() {
        ArrayList<DBReference> array = new ArrayList<>();
        if (searchEditText.getText().toString().length() > 0) {
            for (DBReference reference : referenceList) {
                if (CommonUtility.isValidString(reference.getRefDataName())) {
                    if (reference.getRefDataName().toLowerCase().contains(searchEditText.getText().toString().toLowerCase())) {
                        array.add(reference);
                    }
                }
            }
            Collections.sort(array, new DBReference().new ReferenceComparator());
            adapter.setDbReferences(array);
        }
    }

    final void loadCities() {
        ArrayList<String> cities = new ArrayList<>();
        // Resources need an attached fragment; when detached, the adapter gets an empty list.
        if (isAdded())
            Collections.addAll(cities, getResources().getStringArray(R.array.city_list));
        adapter = new SearchAdapter(getActivity(), cities, searchType, type);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    final void loadEmploymentTypes() {
        ArrayList<String> empTypes = new ArrayList<>();
        if (isAdded())
            Collections.addAll(empTypes, getResources().getStringArray(R.array.employment_type));
        adapter = new SearchAdapter(getActivity(), empTypes, searchType, type);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same case-insensitive containment as filterReferences but keeps the list order.
     * With text present, the "other" option shows only when nothing matches.
     */
    final void filterDegrees() {
        ArrayList<DBDegree> array = new ArrayList<>();
        if (searchEditText.getText().toString().length() > 0) {
            for (DBDegree dbDegree : degreeList) {
                if (CommonUtility.isValidString(dbDegree.getName())) {
                    if (dbDegree.getName().toLowerCase().contains(searchEditText.getText().toString().toLowerCase())) {
                        array.add(dbDegree);
                    }
                }
            }

            adapter.setDbDegree(array);
            if (array.size() == 0) {
                otherTextView.setVisibility(View.VISIBLE);
            } else {
                otherTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fixed two-entry list, set directly on a new adapter, so no repository lookup is needed.
     */
    final void loadNationalities() {
        ArrayList<String> empTypes = new ArrayList<>();
        empTypes.add("Indian");
        empTypes.add("Others");
        adapter = new SearchAdapter(getActivity(), empTypes, searchType, type);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }


    /**
     * Degree loads nothing and uses whatever degreeList holds. Hometown hides the search box and
     * fills stringList from the city array. Company and Institution make sure their list exists
     * and sort it. Every other type loads references, and Employment and Nationality also hide the
     * search box. The hint is built before the validity check, so "Company" gives "Search for
     * Company". Lists never loaded reach the adapter as null.
     */
    private void setupSearch() {
        stringList = new ArrayList<>();
        String searchHint = "Search for " + searchType;
        if (CommonUtility.isValidString(searchType)) {
            if (searchType.equals("Degree")) {
                skipLoading();
            } else if (searchType.equals("Hometown")) {
                NiraLog.d("Search ==> ", searchType);
                if (isAdded()) {
                    searchLayout.setVisibility(View.GONE);
                    Collections.addAll(stringList, getResources().getStringArray(R.array.city_list));
                }
            } else if (searchType.equals("Company") || searchType.equalsIgnoreCase("Institution")) {
                if (searchType.equals("Company"))
                    sortCompanies();
                else if (searchType.equals("Institution"))
                    sortColleges();
            } else {
                loadReferences(searchType);
                if (searchType.equals("Employment") || searchType.equalsIgnoreCase("Nationality")) {
                    searchLayout.setVisibility(View.GONE);
                }
            }
        }

        if (searchType.equalsIgnoreCase("Hometown")) {
            // Hometown and Company pass the back-stack fragment that receives the pick;
            // Nationality lets loadNationalities set the adapter, which the next line sets again.
            adapter = new SearchAdapter(getActivity(), companyList, referenceList, collegeList, degreeList, stringList, searchType, type, addressPopulateFragment);
        } else if (searchType.equalsIgnoreCase("Company")) {
            adapter = new SearchAdapter(getActivity(), companyList, referenceList, collegeList, degreeList, stringList, searchType, type, educationalInfoFragment);
        } else if (searchType.equalsIgnoreCase("Nationality")) {
            loadNationalities();
        } else {
            adapter = new SearchAdapter(getActivity(), companyList, referenceList, collegeList, degreeList, stringList, searchType, type);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.removeAllViewsInLayout();
        searchEditText.setHint(searchHint);
    }

    /**
     * Company and Institution open the search dialog and stay here. Employment writes "Others" to
     * the educational-info fragment, and Degree and Nationality write it to the educational second
     * fragment. Every type except Company and Institution then goes back.
     */
    private void setupOtherClickListener() {
        otherTextView.setOnClickListener(v -> {
            if (CommonUtility.isValidString(searchType)) {
                switch (searchType) {
                    case "Company":
                        showSearchDialog(searchType);
                        break;

                    case "Institution":
                        showSearchDialog(searchType);
                        break;

                    case "Employment":
                        educationalInfoFragment.employmentType = defaultSelection;
                        break;

                    case "Degree":
                        educationalSecondFragment.highestEducation = defaultSelection;
                        break;

                    case "Nationality":
                        educationalSecondFragment.nationality = defaultSelection;
                        break;
                }
            }
            if (getActivity() != null) {
                if (!searchType.equals("Company")) {
                    if (!searchType.equals("Institution")) {
                        getActivity().onBackPressed();
                    }
                }
            }
        });
    }

    private void addTextWatcher() {
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * "Bank" is lowercased to "bank" before the ref-type query; other types are queried as given.
     * The query runs only while referenceList is null, so a loaded list is reused. It runs on the
     * io scheduler and delivers to ReferenceListObserver on the main thread.
     */
    private void loadReferences(String refType) {
        try {
            if (refType.equals("Bank"))
                refType = refType.toLowerCase();
            if (referenceList == null)
                NiraApplication.getInstance().getNiraRepository().findByDBReferenceRefType(refType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReferenceListObserver(this));
        } catch (Exception ex) {
            NiraLog.printStackTrace(ex);
        }
    }

    /**
     * Guarantees a non-null list and orders companies by the natural order of their IDs.
     */
    private void sortCompanies() {
        if (companyList == null || companyList.size() == 0) {
            companyList = new ArrayList<>();
        }
        // Arranging them in order
        Collections.sort(companyList, (companyA, companyB) -> companyA.getCompanyID().compareTo(companyB.getCompanyID()));
    }

    /**
     * Guarantees a non-null list and orders colleges by the natural order of their IDs.
     */
    private void sortColleges() {
        if (collegeList == null || collegeList.size() == 0) {
            collegeList = new ArrayList<>();
        }
        //Arrange them in order
        Collections.sort(collegeList, (collegeA, collegeB) -> collegeA.getCollegeID().compareTo(collegeB.getCollegeID()));
    }

    /**
     * Method will observe the company name written by user
     * and search the companies for it.
     */
    private void observeSearchText() {
        // A term is emitted only after 500 ms without typing and only if it has two or more
        // characters, so typing "a" alone emits nothing. publish().autoConnect() lets the two
        // subscribers below share one upstream, which connects on the first subscription.
        Observable<String> searchObservable = RxTextView.textChanges(searchEditText)
                .observeOn(Schedulers.io())
                .debounce(500, TimeUnit.MILLISECONDS)
                .filter(charSequence -> charSequence.length() > 1)
                .map(CharSequence::toString)
                .publish().autoConnect();
        // This subscriber only logs each emitted term.
        disposables.add(searchObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(txt -> NiraLog.d(TAG, " word " + txt)));

        // switchMap drops a running search when a newer term arrives, so only results for the
        // latest text are kept.
        disposables.add(searchObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap(new CompanySearchFunction(this))
                .subscribe());
    }


    /**
     * Receives a range such as "0,50" from SearchScrollListener; it returns a new empty list and
     * sets canLoadMore back to true.
     */
    final ArrayList<College> fetchColleges(String preference) {
        ArrayList<College> collegeList = new ArrayList<>();
        canLoadMore = true;
        return collegeList;
    }
}
