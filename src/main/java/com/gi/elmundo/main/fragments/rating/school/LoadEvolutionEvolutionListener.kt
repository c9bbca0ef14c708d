/*
 * Attaches the parsed evolution scores whose key matches the fragment's school id to that school,
 * then always asks the fragment to populate.
 */
package com.gi.elmundo.main.fragments.rating.school

class LoadEvolutionEvolutionListener(private val fragment: SchoolCardProfileFragment) : ParseEvolutionsAsyncTask.EvolutionListener {
    override fun onEvolutionPrepare(list: Map<String, Map<String, String>>?) {
        if (list != null && !list.isEmpty()) {
            if (list.containsKey(fragment.mSchool?.id)) {
                if (fragment.mSchool != null)
                    fragment.mSchool!!.evolution = list[fragment.mSchool?.id]?.let { HashMap<String?, String?>(it) }
            }
        }
        fragment.populate()
    }

    /**
     * Errors are ignored, so populate is not called here.
     */
    override fun onEvolutionError() {}
}
