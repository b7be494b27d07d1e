/*
 * Keeps an ordered list of tagged ThreadFragments and saves it to, or restores it from, a Bundler,
 * so an activity can keep its retained fragments across state saving. The count is stored under
 * "c", and each entry is stored as a nested Bundler under "i" plus its position. That nested
 * Bundler holds the tag and a FragmentManager reference to the fragment. Adding under an existing
 * tag finishes the old fragment, while adding a fragment already present under another tag only
 * moves it. Index-based calls use the decimal index as the tag.
 */
package c.a.c.n.fragment;

import android.app.Activity;
import android.app.FragmentManager;

import app.util.Bundler;

import java.util.ArrayList;
import java.util.List;

public final class FragmentRegistry
{
    // Pair of the Fragment and its string id
    private static final class FragmentEntry
    {
        private final String tag;
        private final ThreadFragment<?, ?> fragment;
        
        FragmentEntry(String tag, ThreadFragment<?, ?> fragment)
        {
            this.tag = tag;
            this.fragment = fragment;
        }
        
        /**
         * Returns null when the bundle is missing or the manager cannot supply the fragment, so
         * restore skips that entry.
         */
        static final FragmentEntry restore(Bundler bundle, FragmentManager manager)
        {
            if (bundle == null)
                return null;
            final ThreadFragment<?,?> fragment = (ThreadFragment<?,?>) bundle.getFragment(manager, "f");
            if (fragment == null)
                return null;
            return new FragmentEntry(bundle.getString("i"), fragment);
        }
        
        final Bundler saveState(FragmentManager manager)
        {
            final Bundler data = new Bundler();
            data.putString("i", tag);
            data.putFragment(manager, "f", fragment);
            return data;
        }
        
        final ThreadFragment<?, ?> getFragment()
        {
            return fragment;
        }
        
        final boolean matchesTag(String tag)
        {
            // Exact string match; a null argument never matches.
            return this.tag.equals(tag);
        }
    }
    
    private final List<FragmentEntry> entries;
    
    public FragmentRegistry()
    {
        entries = new ArrayList<>();
    }
    
    private FragmentRegistry(int initialCapacity)
    {
        entries = new ArrayList<>(initialCapacity);
    }
    
    public static final FragmentRegistry restoreFromActivity(Bundler bundle, Activity activity)
    {
        if (bundle == null)
            return null;
        
        final FragmentManager manager = activity.getFragmentManager();
        // A missing manager gives null, the same result as having no saved state.
        return manager == null ? null : restore(bundle, manager);
    }
    
    public static final FragmentRegistry restore(Bundler bundle, FragmentManager manager)
    {
        if (bundle == null)
            return null;
        final int count = bundle.getInt("c", 0);
        // A zero count gives null rather than an empty registry, matching saveState, which returns
        // null for an empty list.
        if (count == 0)
            return null;
        final FragmentRegistry result = new FragmentRegistry(count);
        // Entries that cannot be restored are dropped, so positions close up; for example, a count
        // of 3 with entry "i1" unrestorable yields two entries.
        for (int i = 0; i < count; ++i)
        {
            FragmentEntry resItem = FragmentEntry.restore(bundle.getBundler("i" + i), manager);
            if (resItem != null)
                result.entries.add(resItem);
        }
        return result;
    }
    
    private final FragmentEntry findByTag(String tag)
    {
        for (FragmentEntry entry : entries)
        {
            if (entry.matchesTag(tag))
                return entry;
        }
        return null;
    }
    
    // Removes entries with the same tag (finishing their fragments) or the same fragment
    private final void removeConflicting(String tag, ThreadFragment<?, ?> fragment)
    {
        // On a hit the element at index is removed, so index stays put and the limit shrinks. For
        // example, with tags [a, b, a] and tag a: position 0 hits (l=2), b at 0 is kept, and a at
        // 1 hits (l=1).
        int index = 0;
        int l = entries.size();
        while (index < l)
        {
            FragmentEntry entry = entries.get(index);
            boolean hit = false;
            if (entry.matchesTag(tag))
            {
                hit = true;
                entries.remove(index);
                // Only a tag match finishes the fragment; a fragment found under another tag is
                // just removed, because add re-inserts it.
                entry.getFragment().finish();
            }
            else if (entry.getFragment() == fragment)
            {
                hit = true;
                entries.remove(index);
            }
    
            if (hit)
                --l;
            else
                ++index;
        }
    }
    
    public final Bundler saveToActivity(Activity activity)
    {
        FragmentManager manager = activity.getFragmentManager();
        return manager == null ? null : saveState(manager);
    }
    
    public final Bundler saveState(FragmentManager manager)
    {
        final Bundler bundle = new Bundler();
        final int cnt = entries.size();
        // An empty registry saves as null, so restore returns null for it.
        if (cnt == 0)
            return null;
        bundle.putInt("c", cnt);
        for (int i = 0; i < cnt; ++i)
        {
            final FragmentEntry entry = entries.get(i);
            bundle.putBundler("i" + i, entry.saveState(manager));
        }
        return bundle;
    }
    
    public final <T extends ThreadFragment<?,?>> T getByIndex(int index)
    {
        // Index 2 becomes tag "2", so getByIndex(2) finds what setAt(2, ...) stored.
        return getByTag("" + index);
    }
    
    public final <T extends ThreadFragment<?,?>> T getByTag(String tag)
    {
        final FragmentEntry entry = findByTag(tag);
        // Unchecked cast: the caller chooses T, so a wrong type fails with ClassCastException
        // where the result is assigned.
        return entry == null ? null : (T) entry.getFragment();
    }
    
    public final void clear()
    {
        while (entries.size() > 0)
        {
            // Each entry is removed before its fragment is finished.
            final FragmentEntry entry  = entries.remove(0);
            entry.getFragment().finish();
        }
    }
    
    public final void setAt(int index, ThreadFragment<?, ?> fragment)
    {
        add("" + index, fragment);
    }
    
    public final void add(String tag, ThreadFragment<?, ?> fragment)
    {
        // Conflicts are removed first, so each tag and each fragment appears at most once, and the
        // new entry goes to the end.
        removeConflicting(tag, fragment);
        entries.add(new FragmentEntry(tag, fragment));
    }
}
