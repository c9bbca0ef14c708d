/*
 * Gson model of one online master's course listing, with eight nullable text fields, each read
 * from the JSON key named in its annotation. The fields are private and exposed only through
 * getters. equals, hashCode and toString are written by hand over the same eight fields, so a new
 * field must be added to all three.
 */
package unnamed


import com.google.gson.annotations.SerializedName
public data class MasterOnlineDataResponse(
    @field:SerializedName("titulo")
    private val titulo: String?,
    @field:SerializedName("descripcionMasterOnline")
    private val descripcion: String?,
    @field:SerializedName("escuela")
    private val escuela: String?,
    @field:SerializedName("telefono")
    private val telefono: String?,
    @field:SerializedName("numPlazas")
    private val numPlazas: String?,
    @field:SerializedName("precio")
    private val precio: String?,
    @field:SerializedName("duracion")
    private val duracion: String?,
    @field:SerializedName("web")
    private val web: String?,
) {
    /**
     * Returns the value read from the JSON key "descripcionMasterOnline".
     */
    public fun getDescripcion(): String? = this.descripcion

    public fun getDuracion(): String? = this.duracion

    public fun getEscuela(): String? = this.escuela

    public fun getNumPlazas(): String? = this.numPlazas

    public fun getPrecio(): String? = this.precio

    /**
     * Compares all eight fields in declaration order through StringUtils3.areEqual and stops at
     * the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MasterOnlineDataResponse) return false
        if (!StringUtils3.areEqual(this.titulo, other.titulo)) return false
        if (!StringUtils3.areEqual(this.descripcion, other.descripcion)) return false
        if (!StringUtils3.areEqual(this.escuela, other.escuela)) return false
        if (!StringUtils3.areEqual(this.telefono, other.telefono)) return false
        if (!StringUtils3.areEqual(this.numPlazas, other.numPlazas)) return false
        if (!StringUtils3.areEqual(this.precio, other.precio)) return false
        if (!StringUtils3.areEqual(this.duracion, other.duracion)) return false
        if (!StringUtils3.areEqual(this.web, other.web)) return false
        return true
    }

    public fun getTelefono(): String? = this.telefono

    public fun getTitulo(): String? = this.titulo

    public fun getWeb(): String? = this.web

    override fun hashCode(): Int {
        // Null fields add 0, so an instance with every field null hashes to 0. Each step
        // multiplies by 31 before adding the next field.
        var result = this.titulo?.hashCode() ?: 0
        result = result * 31 + (this.descripcion?.hashCode() ?: 0)
        result = result * 31 + (this.escuela?.hashCode() ?: 0)
        result = result * 31 + (this.telefono?.hashCode() ?: 0)
        result = result * 31 + (this.numPlazas?.hashCode() ?: 0)
        result = result * 31 + (this.precio?.hashCode() ?: 0)
        result = result * 31 + (this.duracion?.hashCode() ?: 0)
        result = result * 31 + (this.web?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels the description as "descripcion", the property name, not the JSON key.
     */
    override fun toString(): String =
        "MasterOnlineDataResponse(titulo=" + this.titulo + ", descripcion=" + this.descripcion + ", escuela=" +
            this.escuela + ", telefono=" + this.telefono + ", numPlazas=" + this.numPlazas + ", precio=" +
            this.precio + ", duracion=" + this.duracion + ", web=" + this.web + ")"
}
