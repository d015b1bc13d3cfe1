package com.prinonix.supervr.di.module;

import a.a.b_2;

import com.prinonix.supervr.view.activities.help.HelpActivity;

public abstract class HelpBindings {

    /**
     * Binds b_2 to HelpActivity; declares no members of its own.
     */
    public interface HelpSubcomponent extends b_2<HelpActivity> {

        abstract class HelpSubcomponentBuilder extends b_2.a_2<HelpActivity> {

        }
    }
}
