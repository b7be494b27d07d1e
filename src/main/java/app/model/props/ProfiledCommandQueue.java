/*
 * WiFi loader that sends the pending changes of one container item and feeds the JSON reply back
 * into that same item. ProfileHolder wraps the item so the reader's tokens go to the item's
 * checkMatch. toLabels asks ContainerItem.appendChanges for the command labels, and unwrap hands
 * the item back as the loader's result.
 */
package app.model.props;

import app.text.callback.Callback;
import app.util.AppConfig;
import app.util.JsonReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends the pending changes of a container item.
 */
public final class ProfiledCommandQueue<Type extends ContainerItem<? extends GroupedItem>>
            extends WifiDataLoader<ProfiledCommandQueue.ProfileHolder<Type>, Type> {
    
    static final class ProfileHolder
    <Type extends ContainerItem<? extends GroupedItem>>
                implements JsonReader.TokenHandler {
        
        private final Type profile;
        
        ProfileHolder(Type profile) {
            super();
            
            this.profile = profile;
        }
        
        final Type getProfile() {
            return this.profile;
        }
        
        @Override
        public final boolean handle(JsonReader key, int token) {
            return profile.checkMatch(key, token);
        }
    }
    
    public ProfiledCommandQueue(
            AppConfig config,
            WifiNetworkEntry network,
            Type profile,
            Callback<Object> client) {
        
        // The holder is created here around the given profile; the numeric loader settings are
        // fixed and passed to WifiDataLoader unchanged.
        super(config, network, new ProfileHolder<Type>(profile),
                7, 0L, 5000L, false);
        
        setListener(client);
    }
    
    @Override
    protected final List<String> toLabels(ProfileHolder<Type> result) {
        final ArrayList<String> urls = new ArrayList<>();
        
        // A null holder yields an empty label list instead of a failure.
        if (result != null) {
            ContainerItem.appendChanges(result.getProfile(), urls);
        }
        
        return (urls);
    }
    
    @Override
    final Type unwrap(ProfileHolder<Type> tokenHandler) {
        return tokenHandler.getProfile();
    }
}
