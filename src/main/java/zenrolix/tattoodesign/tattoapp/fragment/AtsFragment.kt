/*
 * Shows one entry of the shared TattooActivity.arrayList as a three-column grid through
 * TattooAdapter. A caller builds the fragment with newInstance, which stores the index in the
 * arguments bundle. onCreate reads the index back. onCreateView inflates the layout, finds the
 * RecyclerView and launches a main-thread coroutine that attaches the grid and the adapter.
 */
package zenrolix.tattoodesign.tattoapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import zenrolix.tattoodesign.tattoapp.R
import zenrolix.tattoodesign.tattoapp.TattooActivity
import zenrolix.tattoodesign.tattoapp.adapter.TattooAdapter

class AtsFragment : Fragment() {

    private lateinit var rvTattoo: RecyclerView
    private var position: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            position = it.getInt(ARG_POSITION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_abstract, container, false)
        rvTattoo = view.findViewById(R.id.rv_tattoes)

        // Dispatchers.Main posts this work, so getTattoo runs after this method has returned the
        // view. rvTattoo is assigned just above, so the lateinit is set by then.
        CoroutineScope(Dispatchers.Main).launch {
            getTattoo(position)
        }

        return view
    }

    private fun getTattoo(position: Int) {
        rvTattoo.layoutManager = GridLayoutManager(activity, 3)
        val adapter = TattooAdapter(TattooActivity.arrayList[position])
        rvTattoo.adapter = adapter
    }

    companion object {
        private const val ARG_POSITION = "position"

        @JvmStatic
        fun newInstance(position: Int): AtsFragment {
            val fragment = AtsFragment()
            val args = Bundle()
            args.putInt(ARG_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }
}
