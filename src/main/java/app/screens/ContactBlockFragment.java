package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import app.bgimage.MainMenuClickListener;
import app.bgimage.SettingsClickListener;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ActionClickListener2;
import host.HostFragment;

/** The call-end screen's third page: block a contact, add a calendar event, write an email, search the web. */
public final class ContactBlockFragment extends HostFragment {
    public static int flagValue;

    @Override
    public View u(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contactblock_fragment, container, false);
        // ActionClickListener's block dialog is its default branch; 7 is past its cases.
        view.findViewById(R.id.lyBlockContact).setOnClickListener(new ActionClickListener(7, this));
        view.findViewById(R.id.lyCalendarEvent).setOnClickListener(new ActionClickListener2(5, this));
        view.findViewById(R.id.lySendEmail).setOnClickListener(new SettingsClickListener(7, this));
        view.findViewById(R.id.lyWebSearch).setOnClickListener(new MainMenuClickListener(7, this));
        return view;
    }
}
