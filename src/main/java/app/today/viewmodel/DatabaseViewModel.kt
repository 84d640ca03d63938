/*
 * Builds one Room database on first use, stores it in the static AppDatabase.instance slot, and
 * wraps its games DAO in a repository. insertGame and deleteGame launch on the IO dispatcher in
 * viewModelScope, so pending writes are cancelled when the view model is cleared.
 */
package app.today.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import com.solveto.under15tips.database.data.GamesData
import com.solveto.under15tips.database.repository.AppDatabase
import com.solveto.under15tips.database.repository.GamesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DatabaseViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: GamesRepository

    init {
        // Later view models reuse the database built by the first one instead of opening another.
        if (AppDatabase.instance == null) {
            AppDatabase.instance = Room.databaseBuilder(
                application.applicationContext,
                AppDatabase::class.java,
                "db_1"
            )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }
        val db = AppDatabase.instance
        // instance is declared nullable, hence the !! after the assignment above.
        repository = GamesRepository(db!!.gamesDao())

    }

    fun insertGame(game: GamesData) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertGame(game)
        }
    }
    fun deleteGame(game: GamesData) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteGame(game)
        }
    }
}
