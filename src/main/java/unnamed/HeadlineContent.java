package unnamed;

/**
 * Title cell at the top of a detail (article, live, album): the title and its cintillo
 * (headband). R8 copy of the framework's uecoreeditorial.celltype.ElementTitulo, here a
 * ContentElement so the parsers can put it into their element lists.
 */
public class HeadlineContent extends ContentElement {
    public String titulo;
    public String cintillo;

    public HeadlineContent(String titulo, String cintillo) {
        super(null);
        this.titulo = titulo;
        this.cintillo = cintillo;
    }
}
