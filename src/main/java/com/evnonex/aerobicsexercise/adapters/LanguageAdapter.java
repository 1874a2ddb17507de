/*
 * Shows a list of languages in a RecyclerView, one row per name with a flag image and a radio
 * button. The onBindViewHolder method checks the radio button of the row whose position matches
 * the "radiobtnposition" value in the default SharedPreferences. The adapter only reads that value
 * and never writes it, so whatever changes the stored position must also refresh the list for the
 * checked row to move.
 */
package com.evnonex.aerobicsexercise.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnonex.aerobicsexercise.R;

/**
 * Binds one row per entry of languageNames, each with a flag drawable and a radio button that
 * marks the stored language choice.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    private String[] languageNames;

    private TypedArray lang_flag;
    private Context context;

    /**
     * Opened once in the constructor from the application context, and read again on every bind.
     */
    private SharedPreferences launchDataPreferences;
    private String languageToLoad;


    public LanguageAdapter(String[] languageNames,  TypedArray lang_flag,  Context context) {
        this.languageNames = languageNames;
        this.context = context;
        this.lang_flag=lang_flag;
        launchDataPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    @Override
    public int getItemCount() {
        return languageNames.length;
    }

    @Override
    public void onBindViewHolder(@NonNull final LanguageAdapter.ViewHolder holder, final int position) {

        holder.languageName.setText(languageNames[position]);

        // lang_flag is read at the same index as languageNames, so it needs at least
        // languageNames.length entries.
        holder.getFlagImage().setImageDrawable(lang_flag.getDrawable(position));

        // Read fresh on each bind, so a saved change shows once rows are rebound. The default 0
        // checks the first row when nothing has been stored yet. For example, if 2 is stored, only
        // the row at position 2 is checked.
        int radbtnpos = launchDataPreferences.getInt("radiobtnposition", 0);

        // Sets both true and false because rows are recycled, so a reused row must not keep the
        // checked state from its previous position.
        holder.radioButton.setChecked(position == radbtnpos);

    }

    @NonNull
    @Override
    public  LanguageAdapter.ViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType) {



        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_row, parent, false);
        return new LanguageAdapter.ViewHolder(v);

    }


    public class  ViewHolder  extends  RecyclerView.ViewHolder
    {
        public TextView languageName ;
        private ImageView img_flag;
        public RadioButton radioButton;


        public  ViewHolder(@NonNull View itemView) {
            super(itemView);
            languageName=itemView.findViewById(R.id.language_name);
            radioButton=itemView.findViewById(R.id.radio_button);

            RelativeLayout langrl = itemView.findViewById(R.id.langrl);
            img_flag = itemView.findViewById(R.id.img_flag);


        }

        public ImageView getFlagImage(){
            return img_flag;
        }

    }

}
